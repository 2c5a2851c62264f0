package io.element.android.features.roomdetails.impl.members

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LabsNodeAssistedFactory.Impl id 24 builds it. */
class RoomMemberListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: CreatePollPresenter,
    analyticsService: AnalyticsService,
    moderationRenderer: DefaultRoomMemberModerationRenderer
) : Node(buildContext, plugins = plugins)
