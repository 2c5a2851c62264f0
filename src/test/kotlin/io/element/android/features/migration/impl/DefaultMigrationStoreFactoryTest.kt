/*
 * Tests DefaultMigrationStore.MetroFactory, which takes one provider and an integer kind and
 * builds the binding for that kind on invoke. The build helper wraps the single dependency in a
 * provider. Each check casts the result to the type that kind should yield, then checks either a
 * field that should hold the dependency or the kind number the built object reports. An id with no
 * case of its own must yield the crash data store.
 */
package io.element.android.features.migration.impl

import androidx.lifecycle.WeakReference
import coil3.memory.MemoryCacheService
import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.migration.impl.migrations.AppMigration01
import io.element.android.features.migration.impl.migrations.AppMigration03
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.libraries.core.OptionsHolder
import io.element.android.libraries.core.TraceFactoryHolder
import io.element.android.libraries.eventformatter.impl.DefaultTimelineEventFormatter
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.services.analytics.api.AnalyticsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultMigrationStoreFactoryTest {
    /**
     * The provider returns the same dependency on each call, so identity checks on the built
     * objects hold.
     */
    private fun build(kind: Int, dependency: Any): Any = DefaultMigrationStore.MetroFactory(Provider { dependency }, kind).invoke()

    @Test
    fun kindsBuildTheirBindingsOverTheProvidedValue() {
        val stores = DefaultPreferencesDataStoreFactory(RuntimeEnvironment.getApplication())
        assertSame(stores, (build(0, stores) as DefaultMigrationStore).preferenceDataStoreFactory)
        // The announcement store is the data store of that name.
        assertSame(stores.create("elementx_announcement"), (build(1, stores) as MemoryCacheService).imageLoader)
        val holder = DeviceUnlockCallbackHolder()
        (build(9, holder) as WeakReference).let { assertEquals(19, it.kind); assertSame(holder, it.delegate) }
        val formatter = DefaultTimelineEventFormatter()
        // Kinds 17, 18 and 19 over the same formatter yield three different types, each reporting
        // its own kind number rather than the one passed in.
        assertEquals(5, (build(17, formatter) as OptionsHolder).kind)
        assertEquals(26, (build(18, formatter) as WeakReference).kind)
        assertEquals(2, (build(19, formatter) as TraceFactoryHolder).kind)
        (build(21, AppMigration01()) as AppMigration03).let { assertEquals(0, it.kind); assertTrue(it.dependency is AppMigration01) }
        // Kind 14 is checked only through the classId that the pool reports.
        assertEquals(28, (build(14, DefaultSlashCommandService()) as Pool).classId)
        // Kind 25 is checked only for its type.
        assertTrue(build(25, object : AnalyticsService {}) is DefaultSendPollResponseAction)
        // Any other id builds the crash data store.
        assertSame(stores, (build(99, stores) as PreferencesCrashDataStore).dataStoreFactory)
    }
}
