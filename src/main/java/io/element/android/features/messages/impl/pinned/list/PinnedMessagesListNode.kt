package io.element.android.features.messages.impl.pinned.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

/** A screen node; LogoutNodeAssistedFactory.Impl id 23 builds it. */
class PinnedMessagesListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: PinnedMessagesListPresenter.Factory.Impl,
    impl2: DefaultActionListPresenter.Factory.Impl,
    timelineItemPresenterFactories: TimelineItemPresenterFactories,
    defaultPermalinkParser: DefaultPermalinkParser,
    defaultEmojiPickerRenderer: DefaultEmojiPickerRenderer
) : Node(buildContext, plugins = plugins)
