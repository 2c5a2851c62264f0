package io.element.android.features.createroom.impl.configureroom

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; RootFlowNodeAssistedFactory.Impl id 10 builds it. */
class ConfigureRoomNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ConfigureRoomPresenter.Factory.Impl,
    analyticsService: AnalyticsService
) : Node(buildContext, plugins = plugins)
