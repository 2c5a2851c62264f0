package io.element.android.features.linknewdevice.impl.screens.number

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; RootFlowNodeAssistedFactory.Impl id 23 builds it. */
class EnterNumberNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: EnterNumberPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
