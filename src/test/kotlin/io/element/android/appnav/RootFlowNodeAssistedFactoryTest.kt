/*
 * Checks that RootFlowNodeAssistedFactory.Impl, chosen by an integer id, creates the expected node
 * class. One test walks ids 0 to 29 through NodeFactoryDriver and compares each built node's
 * simple class name with the entry at that index in the nodes list, then checks that an id outside
 * that range falls back to the last entry. Another test builds id 4 directly from a holder that
 * carries a presenter factory. A third checks that a null build context fails with
 * NullPointerException before the holder is read.
 */
package io.element.android.appnav

import androidx.lifecycle.WeakReference
import com.bumble.appyx.core.modality.BuildContext
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.tests.NodeFactoryDriver
import io.element.android.tests.NodeFactoryDriver.Companion.nullContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Nodes are appyx nodes: their lifecycle lives on the main thread, which Robolectric gives. */
@RunWith(RobolectricTestRunner::class)
class RootFlowNodeAssistedFactoryTest {
    /**
     * Expected simple class names in id order, split on single spaces: entry i is the name for id
     * i. The list must keep exactly 30 entries in this order for the 0..29 loop, and its last
     * entry is also the fallback class.
     */
    private val nodes = ("RootFlowNode LoggedInAppScopeFlowNode LoggedInFlowNode NotLoggedInFlowNode LoggedInNode " +
        "RoomFlowNode JoinedRoomFlowNode JoinedRoomLoadedFlowNode AnalyticsOptInNode AddPeopleNode ConfigureRoomNode " +
        "ForwardMessagesNode FtueFlowNode NotificationsOptInNode FtueSessionVerificationFlowNode " +
        "ChooseSelfVerificationModeNode HomeFlowNode DeclineAndBlockNode JoinRoomFlowNode KnockRequestsListNode " +
        "DependencyLicensesListNode LinkNewDeviceFlowNode DesktopNoticeNode EnterNumberNode ShowQrCodeNode " +
        "LinkNewDeviceRootNode ScanQrCodeNode ShareLocationNode ShowLocationNode DeviceUnlockNode").split(" ")

    @Test
    fun `every id builds its node from a holder of providers, any other id the default node`() {
        val driver = NodeFactoryDriver { id, holder -> RootFlowNodeAssistedFactory.Impl(id, holder) }
        for (id in 0..29) assertEquals("id $id", nodes[id], driver.build(id).javaClass.simpleName)
        // -3 lies outside 0..29, so it must yield the same class as id 29.
        assertEquals("DeviceUnlockNode", driver.build(-3).javaClass.simpleName)
    }

    @Test
    fun `id 4 builds the logged-in node with the presenter its factory makes`() {
        // The holder is built by hand rather than through the driver, so the presenter factory it
        // carries is one the test controls.
        val holder = WeakReference(16, LoggedInPresenter.MetroFactory { LoggedInPresenter() })
        val node = RootFlowNodeAssistedFactory.Impl(4, holder).create(BuildContext.root(null), emptyList<Plugin>())
        assertTrue(node is LoggedInNode)
    }

    @Test
    fun `a null build context throws before the holder is read`() {
        // The holder here is a plain Any(), which is no holder of providers. Getting
        // NullPointerException rather than some other failure shows that the context is checked
        // before the holder is used.
        assertThrows(NullPointerException::class.java) { RootFlowNodeAssistedFactory.Impl(8, Any()).create(nullContext(), emptyList<Plugin>()) }
    }
}
