package io.element.android.x.di

import com.bumble.appyx.core.modality.BuildContext
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.x.ElementXApplication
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
    fun `the troubleshooting set holds its 10 tests`() {
        val set = session.javaClass.getDeclaredMethod("getSetOfNotificationTroubleshootTestProvider")
            .apply { isAccessible = true }.invoke(session) as SetFactory<*>
        val providers = SetFactory::class.java.getDeclaredField("individualProviders").apply { isAccessible = true }
        assertEquals(10, (providers.get(set) as List<*>).size)
    }

    @Test
    fun `the QR-login graph's node map has its 31 entries`() {
        val qr = QrCodeLoginGraphImpl(app.appGraph)
        assertEquals(31, qr.nodeFactories().size)
    }
}
