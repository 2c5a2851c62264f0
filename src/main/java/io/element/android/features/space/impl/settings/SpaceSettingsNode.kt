package io.element.android.features.space.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

/** A screen node; ShareNodeAssistedFactory.Impl id 16 builds it. */
class SpaceSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    leaveSpacePresenter: LeaveSpacePresenter
) : Node(buildContext, plugins = plugins)
