package io.element.android.appnav.loggedin

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.home.impl.HomePresenter

/** A screen node; RootFlowNodeAssistedFactory.Impl id 4 builds it. */
class LoggedInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: LoggedInPresenter
) : Node(buildContext, plugins = plugins)
