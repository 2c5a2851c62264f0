package io.element.android.features.roomdetailsedit.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LabsNodeAssistedFactory.Impl id 27 builds it. */
class RoomDetailsEditNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: RoomDetailsEditPresenter,
    analyticsService: AnalyticsService
) : Node(buildContext, plugins = plugins)
