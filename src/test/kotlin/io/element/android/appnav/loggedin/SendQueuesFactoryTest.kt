/*
 * Tests SendQueues.MetroFactory, which takes a provider, an instance factory and an integer kind
 * and builds the binding for that kind on invoke. The build helper wraps the instance and the
 * provided value and unwraps the result, so each check only casts and compares fields. The second
 * test runs eight threads against one seen-invites store factory. It checks that kind 4 returns
 * one store per session id even when every thread asks at the same moment.
 */
package io.element.android.appnav.loggedin

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.invite.impl.DefaultSeenInvitesStore
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.mediaupload.impl.ThumbnailFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SendQueuesFactoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val client = RustMatrixClient("@alice:example.org", MainScope())

    /**
     * The argument order differs: the MetroFactory takes the provider first and the instance
     * second, while build takes the instance first. The !! fails the test at once if a kind yields
     * null.
     */
    private fun build(kind: Int, instance: Any, provided: Any): Any =
        SendQueues.MetroFactory(Provider { provided }, InstanceFactory(instance), kind).invoke()!!

    @Test
    fun kindsBuildTheirBindingsFromTheInstanceAndTheProvider() {
        val sync = RustSyncService()
        (build(0, client, sync) as SendQueues).let { assertSame(client, it.matrixClient); assertSame(sync, it.syncService) }
        (build(9, client, RustEncryptionService()) as ReportRoomPresenter).let { assertEquals(9, it.kind); assertSame(client, it.first) }
        val sdk = object : BuildVersionSdkIntProvider {}
        // Kind 28 takes the context as its instance and an SDK version provider, which becomes its
        // second field.
        assertSame(sdk, (build(28, context, sdk) as ThumbnailFactory).second)
        // Kind 26 keeps the provider itself; it is not asked for its value.
        var asked = false
        // asked flips only if something requests the provider's value.
        val provider = Provider { asked = true }
        // Here the instance comes first and the provider second, the reverse of the order in
        // build.
        val repository = SendQueues.MetroFactory(InstanceFactory(context), provider, 26).invoke() as PollRepository
        assertSame(provider, repository.defaultTimelineProvider)
        assertEquals(false, asked)
        // Every other id builds the permission state provider.
        assertTrue(build(77, context, DefaultPermissionsStore(DefaultPreferencesDataStoreFactory(context))) is DefaultPermissionStateProvider)
    }

    @Test
    fun seenInvitesStoreIsOnePerSessionEvenUnderARace() {
        // A single factory is shared by every thread, so one-per-session has to hold across all of
        // their calls.
        val stores = DefaultSeenInvitesStoreFactory(context, DefaultSessionObserver())
        val threads = 8
        // A latch of one holds every task at await until countDown, so all eight builds start as
        // close together as possible.
        val start = CountDownLatch(1)
        val pool = Executors.newFixedThreadPool(threads)
        val results = (1..threads).map {
            // Each task waits, then asks kind 4 for the store of the same client.
            pool.submit(Callable { start.await(); build(4, client, stores) as DefaultSeenInvitesStore })
        }
        start.countDown()
        // get blocks until its task ends and rethrows any failure from it; all eight results must
        // be one and the same object.
        val first = results.first().get()
        results.forEach { assertSame(first, it.get()) }
        pool.shutdown()
        assertEquals("@alice:example.org", first.sessionId)
        // A different session id gets a different store, while a new client object with the same
        // id gets the first store back. The store is therefore tied to the session id, not to the
        // client instance.
        assertNotSame(first, build(4, RustMatrixClient("@bob:example.org", MainScope()), stores))
        assertSame(first, build(4, RustMatrixClient("@alice:example.org", MainScope()), stores))
    }
}
