package io.element.android.features.knockrequests.impl.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

/** A screen node; RootFlowNodeAssistedFactory.Impl id 19 builds it. */
class KnockRequestsListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: LeaveSpacePresenter
) : Node(buildContext, plugins = plugins)
