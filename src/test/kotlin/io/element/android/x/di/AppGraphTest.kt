/*
 * Robolectric tests of the app's dependency graph, reached through the ElementXApplication of a
 * MainActivity set up for each test. They check how the root node is built and follows the
 * activity's lifecycle, and which accessors return a shared instance and which a new one. They
 * also check the node-factory map, every provider of the app graph and the QR-login graph, member
 * injection into receivers and services, and that the manifest's components are injected when
 * created.
 */
package io.element.android.x.di

import androidx.lifecycle.Lifecycle
import com.bumble.appyx.core.modality.BuildContext
import android.content.Intent
import android.content.pm.PackageManager
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.featureflag.impl.PreferencesFeatureFlagProvider
import io.element.android.libraries.di.merged.Uploader
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.x.ElementXApplication
import io.element.android.x.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    /**
     * Each test instance creates and resumes a fresh MainActivity, and the graph comes from that
     * activity's application.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val graph = (activity.application as ElementXApplication).appGraph

    @Test
    fun `at start the app builds its graph, injects itself, and MainActivity builds its root node through it`() {
        assertNotNull((activity.application as ElementXApplication).sdkMetadata)
        // The activity's factory must be the generated implementation, with classId 0 and a
        // MetroFactory delegate.
        val root = activity.rootNodeFactory as RootFlowNodeAssistedFactory.Impl
        assertEquals(0, root.classId)
        assertTrue(root.delegateFactory is RootFlowNode.MetroFactory)
        // The node-factory map must hold the same kind of factory for the root node type.
        assertTrue(graph.nodeFactories()[RootFlowNode::class] is RootFlowNodeAssistedFactory.Impl)
        // Every binding of the root node builds: the activity hosts its root node.
        assertTrue(activity.rootNode is RootFlowNode)
    }

    @Test
    fun `appyx hosts the root node once and moves its lifecycle with the activity's`() {
        // A separate controller lets the test drive this activity through its lifecycle.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val node = controller.get().rootNode!!
        assertEquals(Lifecycle.State.RESUMED, node.lifecycle.currentState)
        // Pausing moves the node to STARTED and stopping moves it to CREATED, following the
        // activity.
        controller.pause()
        assertEquals(Lifecycle.State.STARTED, node.lifecycle.currentState)
        controller.stop()
        assertEquals(Lifecycle.State.CREATED, node.lifecycle.currentState)
        controller.start().resume()
        // Restarting keeps the same node instead of building a new one.
        assertSame(node, controller.get().rootNode)
        assertEquals(Lifecycle.State.RESUMED, node.lifecycle.currentState)
        controller.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, node.lifecycle.currentState)
    }

    @Test
    fun `a scoped accessor answers the same instance, the platform service is new per call`() {
        val meta = graph.buildMeta()
        assertEquals("Sample Chat", meta.applicationName)
        assertEquals("1.0.0", meta.versionName)
        // buildMeta is scoped, so a second call returns the same object.
        assertSame(meta, graph.buildMeta())
        assertSame(graph.snackbarDispatcher(), graph.snackbarDispatcher())
        val platform = graph.platformService()
        // Each platform service holds the shared meta object in its scopes field, yet a new
        // service is built per call.
        assertSame(meta, platform.scopes)
        assertNotSame(platform, graph.platformService())
        // create builds the QR-login graph.
        assertTrue(graph.create() is QrCodeLoginGraphImpl)
    }

    @Test
    fun `the graph's service accessors answer, the scoped ones once`() {
        val flags = graph.featureFlagService()
        assertSame(flags, graph.featureFlagService())
        // The flag service has exactly one provider, a PreferencesFeatureFlagProvider.
        assertTrue(flags.providers!!.single() is PreferencesFeatureFlagProvider)
        assertSame(graph.lockScreenService(), graph.lockScreenService())
        assertSame(graph.bugReporter(), graph.bugReporter())
        assertSame(graph.analyticsService(), graph.analyticsService())
        // The cast to Impl reaches accessors that the graph interface does not expose.
        val impl = graph as AppGraph.Impl
        listOf(graph.enterpriseService(), impl.preferencesStore(), impl.preferencesCrashDataStore()).forEach { assertNotNull(it) }
    }

    @Test
    fun `the migration presenter holds the ten migrations`() {
        // The migration presenter's list must hold ten entries.
        assertEquals(10, graph.migrationPresenterProvider.invoke().migrations.size)
    }

    @Test
    fun `the app node-factory map has its 27 entries and each creates its node`() {
        val factories = graph.nodeFactories()
        // The map must hold 27 entries.
        assertEquals(27, factories.size)
        // Each entry creates a node of the type it is keyed by.
        for ((type, factory) in factories) {
            // Each factory is given a root build context and no plugins.
            assertTrue(type.isInstance((factory as AssistedNodeFactory).create(BuildContext.root(null), emptyList())))
        }
    }

    @Test
    fun `every provider of the app graph and of the QR-login graph gives its product`() {
        // unbuiltProviders reports the providers that fail to build, so an empty list means every
        // provider built.
        assertEquals(emptyList<String>(), unbuiltProviders(graph))
        assertEquals(emptyList<String>(), unbuiltProviders(graph.create()))
    }

    @Test
    fun `inject fills the components' fields with the graph's bindings, a scoped one shared`() {
        // Two receivers injected separately must share one throttler, because that binding is
        // scoped.
        val first = VectorUnifiedPushMessagingReceiver().also { graph.inject(it) }
        val second = VectorUnifiedPushMessagingReceiver().also { graph.inject(it) }
        assertTrue(first.removedGatewayThrottler is UnifiedPushRemovedGatewayThrottler)
        assertSame(first.removedGatewayThrottler, second.removedGatewayThrottler)
        val receiver = DeclineCallBroadcastReceiver().also { graph.inject(it) }
        // The injected call manager must be the instance the graph's provider returns.
        assertSame(graph.defaultActiveCallManagerProvider.invoke(), receiver.activeCallManager)
        assertTrue(NotificationBroadcastReceiver().also { graph.inject(it) }.notificationBroadcastReceiverHandler is Uploader)
        val service = VectorFirebaseMessagingService().also { graph.inject(it) }
        assertTrue(service.pushHandler is DefaultPushHandler)
    }

    @Test
    fun `the activities, services and receivers that the manifest declares ask the app graph to inject them when Android creates them`() {
        val app = activity.application
        // Activities and services are created through Robolectric so their own creation code runs.
        // Receivers are driven by calling onReceive with an empty Intent.
        val components = listOf(
            Robolectric.buildActivity(PinUnlockActivity::class.java).setup().get(),
            Robolectric.buildActivity(IncomingCallActivity::class.java).setup().get(),
            Robolectric.buildActivity(ElementCallActivity::class.java).setup().get(),
            Robolectric.buildService(LiveLocationSharingService::class.java).create().get(),
            Robolectric.buildService(VectorFirebaseMessagingService::class.java).create().get(),
        ) + listOf(DeclineCallBroadcastReceiver(), NotificationBroadcastReceiver(), TestNotificationReceiver(), VectorUnifiedPushMessagingReceiver())
            .onEach { it.onReceive(app, Intent()) }
        // These flags ask the package manager for the declared activities, receivers and services.
        val flags = PackageManager.GET_ACTIVITIES or PackageManager.GET_RECEIVERS or PackageManager.GET_SERVICES
        val declared = app.packageManager.getPackageInfo(app.packageName, flags).let { it.activities.toList() + it.receivers + it.services }
        for (component in components) {
            // Each component must be declared in the manifest.
            assertTrue(declared.any { it.name == component.javaClass.name })
            // Every declared field must be non-null after creation; the field name is the
            // assertion message.
            for (field in component.javaClass.declaredFields) assertNotNull(field.name, field.apply { isAccessible = true }.get(component))
        }
    }
}
