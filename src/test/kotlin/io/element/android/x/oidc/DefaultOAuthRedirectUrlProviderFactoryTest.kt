/*
 * Drives DefaultOAuthRedirectUrlProvider.MetroFactory, which takes one provided dependency and an
 * integer kind, and builds a different binding over that dependency depending on the kind. The
 * first test maps kinds to the binding types they produce and checks that the given dependency
 * ends up inside. The second test builds kinds 7 and 9 over a real DataStore factory on the
 * Robolectric application and checks the store names, the keys and a file on disk.
 */
package io.element.android.x.oidc

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dev.zacsweers.metro.Provider
import io.element.android.libraries.core.OptionsHolder
import io.element.android.libraries.core.ScopesHolder
import io.element.android.libraries.core.TraceFactoryHolder
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.pushproviders.firebase.DefaultIsPlayServiceAvailable
import io.element.android.libraries.pushproviders.firebase.DefaultRotateFirebaseSession
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore
import io.element.android.libraries.voicerecorder.impl.audio.AudioConfig
import io.element.android.services.analytics.impl.store.DefaultAnalyticsStore
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.`OkHttpCall$1`

@RunWith(RobolectricTestRunner::class)
class DefaultOAuthRedirectUrlProviderFactoryTest {
    /**
     * The Provider returns the same dependency object on every call; `!!` fails if invoke() yields
     * null.
     */
    private fun build(kind: Int, dependency: Any): Any = DefaultOAuthRedirectUrlProvider.MetroFactory(Provider { dependency }, kind).invoke()!!

    @Test
    fun eachKindBuildsItsBindingOverTheProvidedValue() {
        val strings = AndroidStringProvider()
        val playServices = DefaultIsPlayServiceAvailable()
        val buildMeta = BuildMeta("Sample Chat", "1.0")
        // Kind 0 keeps the given string provider itself rather than making a new one.
        assertSame(strings, (build(0, strings) as DefaultOAuthRedirectUrlProvider).stringProvider)
        assertTrue((build(1, DefaultRotateFirebaseSession()) as ScopesHolder).scopes is DefaultRotateFirebaseSession)
        (build(2, playServices) as TraceFactoryHolder).let { assertEquals(17, it.kind); assertSame(playServices, it.sentryStackTraceFactory) }
        (build(3, playServices) as OptionsHolder).let { assertEquals(23, it.kind); assertSame(playServices, it.options) }
        // Mode 0 is Context.MODE_PRIVATE; kind 4 builds its store over this SharedPreferences.
        assertTrue(build(4, RuntimeEnvironment.getApplication().getSharedPreferences("p", 0)) is SharedPreferencesFirebaseStore)
        assertTrue(build(5, MainScope()) is UnifiedPushRemovedGatewayThrottler)
        assertTrue(build(6, DefaultPreferencesDataStoreFactory(RuntimeEnvironment.getApplication())) is DataStorePushClientSecretStore)
        // Kind 8 gives the same holder type as kind 2, but with kind 19 instead of 17.
        assertEquals(19, (build(8, AudioConfig()) as TraceFactoryHolder).kind)
        (build(10, buildMeta) as OptionsHolder).let { assertEquals(26, it.kind); assertSame(buildMeta, it.options) }
        // Every other id builds the app error service.
        assertSame(strings, (build(42, strings) as DefaultAppErrorStateService).stringProvider)
    }

    @Test
    fun storesUseTheirFilesAndKeys() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val factory = DefaultPreferencesDataStoreFactory(context)
        val player = build(7, factory) as `OkHttpCall$1`
        // assertSame only holds if the factory returns the same DataStore for the same name on
        // each create call.
        assertSame(factory.create("elementx_voice_player"), player.`val$callback`)
        assertEquals("playback_speed_index", (player.`this$0` as Preferences.Key<*>).name)

        val analytics = build(9, factory) as DefaultAnalyticsStore
        assertSame(factory.create("vector_analytics"), analytics.headers)
        // Before any write, the flow reads false.
        assertEquals(false, analytics.body!!.first())
        @Suppress("UNCHECKED_CAST")
        (analytics.headers as DataStore<Preferences>).edit { it[booleanPreferencesKey("user_consent")] = true }
        // After user_consent is set to true in the same DataStore, the flow reads true.
        assertEquals(true, analytics.body!!.first())
        // This flow stays false after the consent write, so it does not read the user_consent key.
        assertEquals(false, analytics.tags!!.first())
        // The edit writes the store to disk under filesDir/datastore, as the name plus
        // ".preferences_pb".
        assertTrue(File(context.filesDir, "datastore/vector_analytics.preferences_pb").exists())
    }
}
