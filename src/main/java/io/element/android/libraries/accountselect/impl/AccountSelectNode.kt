package io.element.android.libraries.accountselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

/** A screen node; ShareNodeAssistedFactory.Impl id 26 builds it. */
class AccountSelectNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    leaveSpacePresenter: LeaveSpacePresenter
) : Node(buildContext, plugins = plugins)
