package io.element.android.features.analytics.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; RootFlowNodeAssistedFactory.Impl id 8 builds it. */
class AnalyticsOptInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: AnalyticsOptInPresenter
) : Node(buildContext, plugins = plugins)
