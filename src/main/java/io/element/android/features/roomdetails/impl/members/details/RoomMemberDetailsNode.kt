package io.element.android.features.roomdetails.impl.members.details

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LabsNodeAssistedFactory.Impl id 25 builds it. */
class RoomMemberDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    analyticsService: AnalyticsService,
    permalinkBuilder: PermalinkBuilder,
    presenterFactory: io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
) : Node(buildContext, plugins = plugins)
