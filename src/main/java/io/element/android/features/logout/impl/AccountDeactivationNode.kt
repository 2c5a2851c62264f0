package io.element.android.features.logout.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LogoutNodeAssistedFactory.Impl id 19 builds it. */
class AccountDeactivationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    accountDeactivationPresenter: AccountDeactivationPresenter
) : Node(buildContext, plugins = plugins)
