/*
 * Exercises IntentResolver.MetroFactory, which takes three dependency arguments and an integer
 * kind and, on invoke, builds a different binding for each kind. Each check passes providers or
 * factories, casts the result to the type that kind should produce, and uses assertSame to confirm
 * that the result's fields hold the very objects handed in, so a swapped or rewrapped argument
 * shows at once. The second test checks that an argument's static type does not change which field
 * it binds to. The third checks that a null scanner selects the always-valid content scanner
 * service.
 */
package io.element.android.appnav.intent

import com.caverock.androidsvg.SVG
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.contentscanner.impl.DefaultContentScannerService
import io.element.android.features.contentscanner.impl.di.AlwaysValidContentScannerService
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.AppInfoHolder
import io.element.android.libraries.core.OptionsHolder
import io.element.android.libraries.core.ScopesHolder
import io.element.android.libraries.core.TraceFactoryHolder
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.scanner.RustContentScanner
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.android.features.share.impl.DefaultShareIntentHandler
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntentResolverFactoryTest {
    /**
     * These shared instances are handed in through factories and providers; assertSame later
     * proves the built bindings keep these exact objects.
     */
    private val oAuthResolver = TraceFactoryHolder(3)
    private val shareHandler = DefaultShareIntentHandler()
    private val permalinkParser = DefaultPermalinkParser()

    /**
     * Wraps a value in a Metro Provider that returns that same value on every call, so results can
     * be compared by identity.
     */
    private fun <T> provider(value: T) = Provider { value }

    @Test
    fun kindsBuildTheirBindingsAsTheGraphPassesTheirArguments() {
        // Kind 0, the intent resolver, as the app graph passes it: factory, provider, factory.
        val resolver = IntentResolver.MetroFactory(DefaultTestPush.MetroFactory { oAuthResolver }, provider(permalinkParser),
            DefaultAudioFocus.MetroFactory { shareHandler }, 0).invoke() as SVG
        // Each argument lands in its own field: the first factory's value becomes the OAuth
        // resolver, the provider's value the permalink parser, and the second factory's value the
        // share handler.
        assertSame(oAuthResolver, resolver.oAuthIntentResolver)
        assertSame(permalinkParser, resolver.permalinkParser)
        assertSame(shareHandler, resolver.shareIntentHandler)
        val room = object : BaseRoom {}
        // Kind 7 takes a set factory, build metadata and a plain set. builder(1, 0) reserves room
        // for one single provider and no collection providers, matching the one addProvider call.
        // The built set {"a"} becomes providers, and the provided {"b"} becomes featureFlags.
        val flags = IntentResolver.MetroFactory(SetFactory.builder<String>(1, 0).addProvider(provider("a")).build(), provider(BuildMeta("Sample Chat", "1.0")), provider(setOf("b")), 7)
            .invoke() as DefaultFeatureFlagService
        assertEquals(setOf("a"), flags.providers)
        assertEquals(setOf("b"), flags.featureFlags)
        val pinned = io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider()
        // For kind 3 the room comes through InstanceFactory and the pinned-events provider comes
        // third. The middle factory returns null and is not asserted on; only the first and third
        // fields are checked.
        val presenter = IntentResolver.MetroFactory(InstanceFactory(room), RetrofitFactory.MetroFactory { null }, provider(pinned), 3)
            .invoke() as RootPresenter
        assertSame(room, presenter.first)
        assertSame(pinned, presenter.third)
        // Kind 11 gets a nested MetroFactory of kind 27 as its second argument.
        val logout = IntentResolver.MetroFactory(provider(io.element.android.libraries.push.impl.store.DefaultPushDataStore()),
            DefaultOAuthUrlParser.MetroFactory(provider(io.element.android.libraries.push.impl.store.DefaultPushDataStore()), 27),
            RetrofitFactory.MetroFactory { retrofit2.`OkHttpCall$1`() }, 11).invoke() as LogoutPresenter
        // The built presenter must report kind 17, which is neither of the kinds passed in.
        assertEquals(17, logout.kind)
        // Robolectric's application context goes in through InstanceFactory, so the holder's
        // context field can be checked by identity.
        val context = RuntimeEnvironment.getApplication()
        val buildMeta = BuildMeta("Sample Chat", "1.0")
        // Any id past 15 builds the app info binding.
        val info = IntentResolver.MetroFactory(InstanceFactory(context), provider(buildMeta),
            DefaultOAuthRedirectUrlProvider.MetroFactory(provider(buildMeta), 10), 16).invoke() as AppInfoHolder
        assertSame(context, info.context)
        assertEquals(26, info.versionDetector.kind)
    }

    @Test
    fun argumentsBindTheFieldsTheirBindingMeansWhateverTheirStaticTypes() {
        // Three factories pick the (factory, factory, provider) constructor; kind 0 still reads its
        // second argument as the permalink parser.
        val permalinkFactory: Factory<Any?> = Factory { permalinkParser }
        val factory = IntentResolver.MetroFactory(DefaultTestPush.MetroFactory { oAuthResolver } as Factory<*>, permalinkFactory,
            DefaultAudioFocus.MetroFactory { shareHandler }, 0)
        // Before invoke, the MetroFactory itself keeps the factory object as it was passed, not a
        // value read from it.
        assertSame(permalinkFactory, factory.permalinkParser)
        // After invoke, the third argument still reaches the share handler field.
        assertSame(shareHandler, (factory.invoke() as SVG).shareIntentHandler)
        // Kind 6 passes the rage shake provider first; a factory there must not become oAuthIntentResolver.
        val rageShake = DefaultRageShake()
        // The middle argument is a nested factory of kind 2 over a preferences data store factory.
        // The presenter's data store is expected to come out as a ScopesHolder.
        val settings = IntentResolver.MetroFactory(Factory { rageShake },
            DefaultOAuthUrlParser.MetroFactory(provider(io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory(RuntimeEnvironment.getApplication())), 2),
            provider(io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability(io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider())), 6)
            .invoke() as DefaultRageshakePreferencesPresenter
        assertSame(rageShake, settings.rageShake)
        assertTrue(settings.rageshakeDataStore is ScopesHolder)
    }

    @Test
    fun contentScannerServiceIsAlwaysValidWithoutAScanner() {
        // For kind 1, the first factory yields the scanner, which may be null; the other two
        // arguments provide a coroutine scope and dispatchers.
        fun service(scanner: RustContentScanner?) =
            IntentResolver.MetroFactory(VideoCompressor.MetroFactory { scanner }, provider(MainScope()), provider(CoroutineDispatchers()), 1).invoke()
        // With no scanner, the result is the always-valid service rather than a default service
        // wrapping null.
        assertTrue(service(null) is AlwaysValidContentScannerService)
        val scanner = RustContentScanner()
        // With a scanner, the default service keeps that same scanner instance.
        assertSame(scanner, (service(scanner) as DefaultContentScannerService).contentScanner)
    }
}
