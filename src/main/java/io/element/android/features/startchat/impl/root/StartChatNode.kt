package io.element.android.features.startchat.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; ShareNodeAssistedFactory.Impl id 19 builds it. */
class StartChatNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: LogoutPresenter,
    analyticsService: AnalyticsService,
    inviteFriendsUseCase: DefaultInviteFriendsUseCase
) : Node(buildContext, plugins = plugins)
