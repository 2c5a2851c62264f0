/*
 * Checks that LabsNodeAssistedFactory.Impl maps each integer id from 0 to 29 to a node class, by
 * building each one through NodeFactoryDriver and comparing its simple class name with the list
 * entry at that index. It also checks that an id outside that range yields the last class.
 */
package io.element.android.features.preferences.impl.labs

import io.element.android.tests.NodeFactoryDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Nodes are appyx nodes: their lifecycle lives on the main thread, which Robolectric gives. */
@RunWith(RobolectricTestRunner::class)
class LabsNodeAssistedFactoryTest {
    /**
     * Thirty names in id order; changing their order or count breaks the index lookups in the
     * loop.
     */
    private val nodes = ("LabsNode PreferencesFlowNode AnalyticsSettingsNode BlockedUsersNode DeveloperSettingsNode " +
        "AppDeveloperSettingsNode LocationSettingsNode MediaSettingsNode ModerationAndSafetyNode " +
        "NotificationSettingsNode EditDefaultNotificationSettingNode PreferencesRootNode EditUserProfileNode " +
        "BugReportNode ReportRoomNode RolesAndPermissionsFlowNode ChangeRoomPermissionsNode ChangeRolesNode " +
        "ChangeRoomMemberRolesRootNode RolesAndPermissionsNode RoomAliasResolverNode RoomDetailsFlowNode " +
        "RoomDetailsNode RoomInviteMembersNode RoomMemberListNode RoomMemberDetailsNode RoomNotificationSettingsNode " +
        "RoomDetailsEditNode RoomDirectoryNode SecureBackupDisableNode").split(" ")

    @Test
    fun `every id builds its node from a holder of providers, any other id the default node`() {
        val driver = NodeFactoryDriver { id, holder -> LabsNodeAssistedFactory.Impl(id, holder) }
        for (id in 0..29) assertEquals("id $id", nodes[id], driver.build(id).javaClass.simpleName)
        // -1 has no case of its own, so it yields the class of id 29, the last list entry.
        assertEquals("SecureBackupDisableNode", driver.build(-1).javaClass.simpleName)
    }
}
