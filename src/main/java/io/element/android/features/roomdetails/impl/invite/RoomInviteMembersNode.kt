package io.element.android.features.roomdetails.impl.invite

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LabsNodeAssistedFactory.Impl id 23 builds it. */
class RoomInviteMembersNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    analyticsService: AnalyticsService,
    invitePeopleRenderer: DefaultInvitePeopleRenderer,
    room: JoinedRustRoom,
    presenterFactory: DefaultInvitePeoplePresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
