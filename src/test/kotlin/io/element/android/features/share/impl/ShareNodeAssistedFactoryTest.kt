/*
 * Checks that ShareNodeAssistedFactory.Impl builds the expected node class for each id from 0 to
 * 29. Each id goes through NodeFactoryDriver, and its simple class name is compared with the
 * matching list entry. An unmapped id must fall back to the last class.
 */
package io.element.android.features.share.impl

import io.element.android.tests.NodeFactoryDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Nodes are appyx nodes: their lifecycle lives on the main thread, which Robolectric gives. */
@RunWith(RobolectricTestRunner::class)
class ShareNodeAssistedFactoryTest {
    /**
     * Expected simple class names, where position equals id; the list needs exactly 30 entries in
     * this order.
     */
    private val nodes = ("ShareNode SecureBackupEnterRecoveryKeyNode ResetIdentityFlowNode ResetIdentityPasswordNode " +
        "SecureBackupRootNode SecureBackupSetupNode SecurityAndPrivacyFlowNode EditRoomAddressNode " +
        "ManageAuthorizedSpacesNode SecurityAndPrivacyNode SignedOutNode SpaceFlowNode AddRoomToSpaceNode " +
        "LeaveSpaceNode SpaceNode SpaceSettingsFlowNode SpaceSettingsNode StartChatFlowNode JoinRoomByAddressNode " +
        "StartChatNode UserProfileFlowNode UserProfileNode IncomingVerificationNode OutgoingVerificationNode " +
        "ViewFileNode ViewFolderNode AccountSelectNode FileViewerNode MediaGalleryNode MediaGalleryFlowNode").split(" ")

    @Test
    fun `every id builds its node from a holder of providers, any other id the default node`() {
        val driver = NodeFactoryDriver { id, holder -> ShareNodeAssistedFactory.Impl(id, holder) }
        for (id in 0..29) assertEquals("id $id", nodes[id], driver.build(id).javaClass.simpleName)
        // -1 is outside 0..29, so the fallback must match the class of id 29.
        assertEquals("MediaGalleryFlowNode", driver.build(-1).javaClass.simpleName)
    }
}
