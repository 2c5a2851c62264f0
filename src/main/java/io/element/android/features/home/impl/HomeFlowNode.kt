package io.element.android.features.home.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/** A screen node; RootFlowNodeAssistedFactory.Impl id 16 builds it. */
class HomeFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    matrixClient: RustMatrixClient,
    presenter: HomePresenter,
    inviteFriendsUseCase: DefaultInviteFriendsUseCase,
    analyticsService: AnalyticsService,
    acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    directLogoutView: DefaultDirectLogoutView,
    reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
    changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    leaveRoomRenderer: InternalLeaveRoomRenderer,
    coroutineScope: CoroutineScope
) : Node(buildContext, plugins = plugins)
