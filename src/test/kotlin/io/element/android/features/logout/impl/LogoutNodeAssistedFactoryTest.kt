/*
 * Checks that LogoutNodeAssistedFactory.Impl maps each integer id to a node class. It drives ids 0
 * to 29 through NodeFactoryDriver and compares each node's simple class name with the entry at the
 * same position in the nodes list. It also checks that id 40 falls back to the last entry, and
 * that a null build context throws NullPointerException when the holder is only a plain object.
 */
package io.element.android.features.logout.impl

import com.bumble.appyx.core.plugin.Plugin
import io.element.android.tests.NodeFactoryDriver
import io.element.android.tests.NodeFactoryDriver.Companion.nullContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Nodes are appyx nodes: their lifecycle lives on the main thread, which Robolectric gives. */
@RunWith(RobolectricTestRunner::class)
class LogoutNodeAssistedFactoryTest {
    /**
     * Expected simple class names, indexed by id. The list must keep 30 entries in this order for
     * the loop, and its last entry doubles as the fallback.
     */
    private val nodes = ("LogoutNode LockScreenSettingsFlowNode LockScreenSettingsNode LockScreenSetupFlowNode " +
        "SetupBiometricNode SetupPinNode PinUnlockNode LoginFlowNode QrCodeLoginFlowNode ChooseAccountProviderNode " +
        "ClassicFlowNode LoginWithClassicNode MissingKeyBackupNode ConfirmAccountProviderNode LoginPasswordNode " +
        "OnBoardingNode QrCodeErrorNode QrCodeIntroNode QrCodeScanNode AccountDeactivationNode MessagesFlowNode " +
        "MessagesNode AttachmentsPreviewNode PinnedMessagesListNode ReportMessageNode ThreadedMessagesNode " +
        "ThreadsListNode CreatePollNode PollHistoryFlowNode PollHistoryNode").split(" ")

    @Test
    fun `every id builds its node from a holder of providers, any other id the default node`() {
        val driver = NodeFactoryDriver { id, holder -> LogoutNodeAssistedFactory.Impl(id, holder) }
        for (id in 0..29) assertEquals("id $id", nodes[id], driver.build(id).javaClass.simpleName)
        // 40 lies past the mapped range, so it must give the same class as id 29.
        assertEquals("PollHistoryNode", driver.build(40).javaClass.simpleName)
    }

    @Test
    fun `a null build context throws before the holder is read`() {
        // The holder is a plain Any(), so the expected NullPointerException shows the context is
        // rejected before the holder is used.
        assertThrows(NullPointerException::class.java) { LogoutNodeAssistedFactory.Impl(5, Any()).create(nullContext(), emptyList<Plugin>()) }
    }
}
