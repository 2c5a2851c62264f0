package io.element.android.features.joinroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.libraries.di.merged.TransformScopeImpl

/** A screen node; RootFlowNodeAssistedFactory.Impl id 18 builds it. */
class JoinRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    knockRoom: TransformScopeImpl,
    acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint
) : Node(buildContext, plugins = plugins)
