package io.element.android.appnav.room.joined

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; RootFlowNodeAssistedFactory.Impl id 6 builds it. */
class JoinedRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    knockRoom: DefaultKnockRoom,
    analyticsService: AnalyticsService
) : Node(buildContext, plugins = plugins)
