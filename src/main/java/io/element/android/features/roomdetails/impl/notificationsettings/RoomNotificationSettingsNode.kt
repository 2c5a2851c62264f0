package io.element.android.features.roomdetails.impl.notificationsettings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LabsNodeAssistedFactory.Impl id 26 builds it. */
class RoomNotificationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: RoomNotificationSettingsPresenter.Factory.Impl,
    analyticsService: AnalyticsService
) : Node(buildContext, plugins = plugins)
