package io.element.android.x.di

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.RustBaseRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.x.ElementXApplication
import io.element.android.x.MainActivity
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.libraries.push.impl.test.DefaultTestPush
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class SpaceFlowGraphTest {
    private val app = Robolectric.buildActivity(MainActivity::class.java).setup().get().application as ElementXApplication
    private val session = (DefaultSessionGraphFactory.MetroFactory(InstanceFactory(app.appGraph)).invoke() as DefaultSessionGraphFactory)
        .create(RustMatrixClient("@alice:example.org", MainScope())) as SessionGraphImpl
    private val room = JoinedRustRoom(RustBaseRoom(isDirect = false, activeMembersCount = 3))
    private val roomGraph = session.getRoomGraphFactory().create(room)
    private val spaceGraph = roomGraph.create(RustSpaceRoomList()) as SpaceFlowGraphImpl

    @Test
    fun `the room graph of a joined room creates the space-flow graph, its constructor wiring every field`() {
        assertSame(room.baseRoom, roomGraph.baseRoomInstance)
        for (field in SpaceFlowGraphImpl::class.java.declaredFields) {
            field.isAccessible = true
            assertNotNull(field.name, field.get(spaceGraph))
        }
    }

    @Test
    fun `the space-flow node map has its 134 entries, and the space flow node is handed the room graph as its graph factory`() {
        val factories = spaceGraph.nodeFactories()
        assertEquals(134, factories.size)
        val spaceFlow = factories.getValue(SpaceFlowNode::class) as ShareNodeAssistedFactory.Impl
        assertTrue(spaceFlow.create(BuildContext(), emptyList<Plugin>()) is SpaceFlowNode)
        assertSame(roomGraph, ((spaceFlow.delegateFactory as Retrofit).baseUrl as InstanceFactory<*>).invoke())
    }

    @Test
    fun `each of the 134 node-map entries makes the node its key names`() {
        for ((key, factory) in spaceGraph.nodeFactories()) {
            assertTrue(key.simpleName, key.isInstance((factory as AssistedNodeFactory).create(BuildContext(), emptyList())))
        }
    }

    @Test
    fun `every provider of the room graph and of its space-flow graph gives its product`() {
        assertEquals(emptyList<String>(), unbuiltProviders(roomGraph))
        assertEquals(emptyList<String>(), unbuiltProviders(spaceGraph))
    }

    @Test
    fun `the space-flow troubleshooting set holds its 10 tests, the push-provider tests bound in the order their cases read`() {
        val tests = troubleshootTests(spaceGraph)
        assertEquals(10, tests.size)
        // UnifiedPush (14) and Firebase token (13) read the distributor / Firebase store as their first slot.
        val byKind = tests.filterIsInstance<IntentResolver.MetroFactory>().associateBy { it.classId }
        assertTrue(byKind.getValue(14).permalinkParser is DefaultIntentProvider.MetroFactory)
        assertTrue(byKind.getValue(13).shareIntentHandler is DefaultTestPush.MetroFactory)
    }
}
