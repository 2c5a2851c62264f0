package io.element.android.features.location.impl.share

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; RootFlowNodeAssistedFactory.Impl id 27 builds it. */
class ShareLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ShareLocationPresenter.Factory.Impl,
    analyticsService: AnalyticsService
) : Node(buildContext, plugins = plugins)
