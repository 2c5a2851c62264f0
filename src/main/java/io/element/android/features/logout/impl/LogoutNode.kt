package io.element.android.features.logout.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LogoutNodeAssistedFactory.Impl id 0 builds it. */
class LogoutNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    logoutPresenter: LogoutPresenter
) : Node(buildContext, plugins = plugins)
