package io.element.android.features.messages.impl.threads

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.MessagesPresenter
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService

/** A screen node; LogoutNodeAssistedFactory.Impl id 25 builds it. */
class ThreadedMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    joinedRustRoom: JoinedRustRoom,
    analyticsService: AnalyticsService,
    impl: MessageComposerPresenter.Factory.Impl,
    impl2: TimelinePresenter.Factory.Impl,
    impl22: MessagesPresenter.Factory.Impl,
    impl222: DefaultActionListPresenter.Factory.Impl,
    timelineItemPresenterFactories: TimelineItemPresenterFactories,
    defaultPermalinkParser: DefaultPermalinkParser,
    defaultAppNavigationStateService: DefaultAppNavigationStateService,
    defaultRoomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
    defaultEmojiPickerRenderer: DefaultEmojiPickerRenderer,
    coroutineDispatchers: CoroutineDispatchers
) : Node(buildContext, plugins = plugins)
