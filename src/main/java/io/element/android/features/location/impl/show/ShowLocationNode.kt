package io.element.android.features.location.impl.show

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; RootFlowNodeAssistedFactory.Impl id 28 builds it. */
class ShowLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ShowLocationPresenter.Factory.Impl,
    analyticsService: AnalyticsService
) : Node(buildContext, plugins = plugins)
