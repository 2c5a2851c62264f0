package io.element.android.features.roomdetails.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LabsNodeAssistedFactory.Impl id 21 builds it. */
class RoomDetailsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    pollHistoryEntryPoint: DefaultPollHistoryEntryPoint,
    elementCallEntryPoint: DefaultElementCallEntryPoint,
    room: JoinedRustRoom,
    analyticsService: AnalyticsService,
    messagesEntryPoint: DefaultMessagesEntryPoint,
    knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    mediaGalleryEntryPoint: DefaultMediaGalleryEntryPoint,
    outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint
) : Node() {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        @JvmField var room: Provider<*>? = null
        @JvmField var elementCallEntryPoint: Provider<*>? = null
        @JvmField var analyticsService: Provider<*>? = null
        @JvmField var messagesEntryPoint: Provider<*>? = null
        @JvmField var knockRequestsListEntryPoint: Provider<*>? = null
        @JvmField var mediaViewerEntryPoint: Provider<*>? = null
        @JvmField var outgoingVerificationEntryPoint: Provider<*>? = null
        @JvmField var reportRoomEntryPoint: Provider<*>? = null
        @JvmField var changeRoomMemberRolesEntryPoint: Provider<*>? = null
        @JvmField var rolesAndPermissionsEntryPoint: Provider<*>? = null
        @JvmField var securityAndPrivacyEntryPoint: Provider<*>? = null
        @JvmField var roomDetailsEditEntryPoint: Provider<*>? = null
    }
}
