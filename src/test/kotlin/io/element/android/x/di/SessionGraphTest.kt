package io.element.android.x.di

import com.bumble.appyx.core.modality.BuildContext
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.android.x.MainActivity
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionGraphTest {
    private val app = Robolectric.buildActivity(MainActivity::class.java).setup().get().application as ElementXApplication
    private val client = RustMatrixClient("@alice:example.org", MainScope())
    private val session = (DefaultSessionGraphFactory.MetroFactory(InstanceFactory(app.appGraph)).invoke() as DefaultSessionGraphFactory).create(client) as SessionGraphImpl

    private fun create(factory: Any?) = (factory as AssistedNodeFactory).create(BuildContext(), emptyList())

    @Test
    fun `the factory the node maps hand out makes the session graph for a client over the app graph`() {
        assertSame(client, session.matrixClientInstance)
        assertSame(app.appGraph, session.appGraphImpl)
        assertSame(session, session.getRoomGraphFactory().sessionGraph)
    }

    @Test
    fun `the session node map has its 96 entries and an entry creates its node`() {
        val factories = session.nodeFactories()
        assertEquals(96, factories.size)
        assertTrue(create(factories[PinUnlockNode::class]) is PinUnlockNode)
        // Labs id 18 casts its provider's product to the room-graph factory this session graph binds.
        assertTrue(create(factories[ChangeRoomMemberRolesRootNode::class]) is ChangeRoomMemberRolesRootNode)
    }

    @Test
    fun `the assisted factories of the session node map create the node their key names`() {
        val factories = session.nodeFactories()
        for (key in listOf(RoomSelectNode::class, PushHistoryNode::class, TroubleshootNotificationsNode::class,
            CreateRoomFlowNode::class, LockScreenFlowNode::class, SecureBackupFlowNode::class,
            AboutNode::class, ErrorNode::class, CodeConfirmationNode::class, ResetIdentityRootNode::class)) {
            assertTrue(key.simpleName, key.isInstance(create(factories[key])))
        }
    }

    @Test
    fun `each of the 96 node-map entries makes the node its key names`() {
        val factories = session.nodeFactories()
        assertEquals(96, factories.size)
        factories.forEach { (key, factory) -> assertTrue(key.simpleName, key.isInstance(create(factory))) }
    }

    @Test
    fun `every provider of the session graph gives its product`() {
        assertEquals(emptyList<String>(), unbuiltProviders(session))
    }

    @Test
    fun `the troubleshooting set holds its 10 tests, the push-provider tests bound in the order their cases read`() {
        val tests = troubleshootTests(session)
        assertEquals(10, tests.size)
        // UnifiedPush (14) and Firebase token (13) read the distributor / Firebase store as their first slot.
        val byKind = tests.filterIsInstance<IntentResolver.MetroFactory>().associateBy { it.classId }
        assertTrue(byKind.getValue(14).oAuthIntentResolver is DefaultIntentProvider.MetroFactory)
        assertTrue(byKind.getValue(14).permalinkParser is DefaultIntentProvider.MetroFactory)
        assertTrue(byKind.getValue(13).oAuthIntentResolver is DefaultOAuthRedirectUrlProvider.MetroFactory)
        assertTrue(byKind.getValue(13).shareIntentHandler is DefaultTestPush.MetroFactory)
    }

    @Test
    fun `the QR-login graph made by create() has its 31-entry node map, each entry creating its node`() {
        val factories = app.appGraph.create().nodeFactories()
        assertEquals(31, factories.size)
        factories.forEach { (key, factory) -> assertTrue(key.simpleName, key.isInstance(create(factory))) }
    }

    @Test
    fun `the QR graph builds its login manager once from the app graph's auth service and hands out that one`() {
        val qr = app.appGraph.create() as QrCodeLoginGraphImpl
        val manager = qr.qrCodeLoginManager()
        val auth = manager.authenticationService as RustMatrixAuthenticationService
        assertSame(app.appGraph.rustMatrixAuthenticationServiceProvider(), auth)
        // Built on the client factory the graph holds (its fourth dependency).
        assertTrue(auth.deps[3] is RustMatrixClientFactory.MetroFactory)
        assertSame(manager, qr.qrCodeLoginManager())
    }
}

/** The tests in a graph's notification troubleshooting set, as the graph builds it. */
internal fun troubleshootTests(graph: Any): List<*> {
    val set = graph.javaClass.getDeclaredMethod("getSetOfNotificationTroubleshootTestProvider").apply { isAccessible = true }.invoke(graph)
    return SetFactory::class.java.getDeclaredField("individualProviders").apply { isAccessible = true }.get(set) as List<*>
}

/** Asks every provider field of a graph for its product, as a screen does; answers the fields whose provider throws. */
internal fun unbuiltProviders(graph: Any): List<String> = graph.javaClass.declaredFields.mapNotNull { field ->
    val provider = field.apply { isAccessible = true }.get(graph) as? dev.zacsweers.metro.Provider<*>
    provider?.let { runCatching { it.invoke() }.exceptionOrNull()?.let { e -> "${field.name}: $e" } }
}
