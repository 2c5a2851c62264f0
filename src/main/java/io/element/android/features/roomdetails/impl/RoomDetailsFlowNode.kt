/*
 * Declares the room details flow screen node, built over the room, analytics and a set of feature
 * entry points. Its nested MetroFactory is built by a node factory with the dependency providers
 * and then read slot by slot. The constructor fills the slots only when it is given exactly twelve
 * values. It sorts the first two by type, so both callers' orders put the room and the call entry
 * point in the right slots, and every other slot is fixed by its position.
 */
package io.element.android.features.roomdetails.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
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
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        /**
         * Any other count leaves all twelve slots null. A value that is not a Provider also
         * becomes null through the safe cast instead of throwing here.
         */
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order, except
            // that the room details flow's entry passes the call entry point first and the room
            // (an instance) second, where the threaded messages' entry passes the room first.
            if (deps.size == 12) {
                // Example: with a plain provider at 0 and an InstanceFactory at 1, callFirst is
                // true, so room reads deps[1] and the call entry point reads deps[0]. With an
                // InstanceFactory at 0, or with neither value being one, callFirst is false and
                // the declared order stands.
                val callFirst = deps[0] !is InstanceFactory<*> && deps[1] is InstanceFactory<*>
                room = (if (callFirst) deps[1] else deps[0]) as? Provider<*>
                // Uses the same flag as the room, so the two slots always swap together and never
                // read the same index.
                elementCallEntryPoint = (if (callFirst) deps[0] else deps[1]) as? Provider<*>
                // From index 2 on, both entries pass the same order, so each slot maps to a fixed
                // position.
                analyticsService = deps[2] as? Provider<*>
                messagesEntryPoint = deps[3] as? Provider<*>
                knockRequestsListEntryPoint = deps[4] as? Provider<*>
                mediaViewerEntryPoint = deps[5] as? Provider<*>
                outgoingVerificationEntryPoint = deps[6] as? Provider<*>
                reportRoomEntryPoint = deps[7] as? Provider<*>
                changeRoomMemberRolesEntryPoint = deps[8] as? Provider<*>
                rolesAndPermissionsEntryPoint = deps[9] as? Provider<*>
                securityAndPrivacyEntryPoint = deps[10] as? Provider<*>
                roomDetailsEditEntryPoint = deps[11] as? Provider<*>
            }
        }

        /**
         * Public mutable fields, so the node factory reads them directly. Each one stays null
         * unless the twelve-value constructor sets it to a Provider.
         */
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
