package io.element.android.features.invite.impl.declineandblock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; RootFlowNodeAssistedFactory.Impl id 17 builds it. */
class DeclineAndBlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: DeclineAndBlockPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
