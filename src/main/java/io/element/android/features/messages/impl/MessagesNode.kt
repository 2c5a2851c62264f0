/*
 * Declares the room messages screen as an appyx Node over a context, a session coroutine scope,
 * the joined room and the presenter factories, renderers and caches it shows a room with. Its
 * nested MetroFactory turns a vararg list of dependencies into named slots, but only when exactly
 * sixteen arrive; any other count leaves every slot null. Most slots keep a value only if it is a
 * Provider. The room and knockRequestsBannerRenderer slots keep whatever object was passed.
 */
package io.element.android.features.messages.impl

import android.content.Context
import coil3.memory.MemoryCacheService
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/** A screen node; LogoutNodeAssistedFactory.Impl id 21 builds it. */
class MessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    context: Context,
    coroutineScope: CoroutineScope,
    joinedRustRoom: JoinedRustRoom,
    analyticsService: AnalyticsService,
    impl: MessageComposerPresenter.Factory.Impl,
    impl2: TimelinePresenter.Factory.Impl,
    impl22: MessagesPresenter.Factory.Impl,
    impl222: DefaultActionListPresenter.Factory.Impl,
    timelineItemPresenterFactories: TimelineItemPresenterFactories,
    mediaPlayer: MediaPlayer,
    defaultPermalinkParser: DefaultPermalinkParser,
    memoryCacheService: MemoryCacheService,
    defaultRoomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
    eventContentValidationCache: EventContentValidationCache,
    defaultEmojiPickerRenderer: DefaultEmojiPickerRenderer,
    coroutineDispatchers: CoroutineDispatchers
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        /**
         * A call with 15 or 17 arguments, or with none, skips the block and yields a holder whose
         * sixteen slots are all null; no error is raised.
         */
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 16) {
                // The safe cast turns any value that is not a Provider, including null, into null
                // instead of throwing, so passing a bare Context at index 0 leaves context null.
                context = deps[0] as? Provider<*>
                sessionCoroutineScope = deps[1] as? Provider<*>
                // Index 2 is stored as is, with no cast, so room can hold a value of any type.
                room = deps[2]
                analyticsService = deps[3] as? Provider<*>
                messageComposerPresenterFactory = deps[4] as? Provider<*>
                timelinePresenterFactory = deps[5] as? Provider<*>
                presenterFactory = deps[6] as? Provider<*>
                actionListPresenterFactory = deps[7] as? Provider<*>
                timelineItemPresenterFactories = deps[8] as? Provider<*>
                mediaPlayer = deps[9] as? Provider<*>
                permalinkParser = deps[10] as? Provider<*>
                // Like room, index 11 is kept uncast, so this slot takes any object, Provider or
                // not.
                knockRequestsBannerRenderer = deps[11]
                roomMemberModerationRenderer = deps[12] as? Provider<*>
                eventContentValidationCache = deps[13] as? Provider<*>
                emojiPickerRenderer = deps[14] as? Provider<*>
                // Index 15, the sixteenth and last argument the size check allows.
                dispatchers = deps[15] as? Provider<*>
            }
        }

        /**
         * Declared after the constructor, these null initializers still run before its body, so
         * the values assigned above are not reset.
         */
        @JvmField var context: Provider<*>? = null
        @JvmField var sessionCoroutineScope: Provider<*>? = null
        @JvmField var room: Any? = null
        @JvmField var analyticsService: Provider<*>? = null
        @JvmField var messageComposerPresenterFactory: Provider<*>? = null
        @JvmField var timelinePresenterFactory: Provider<*>? = null
        @JvmField var presenterFactory: Provider<*>? = null
        @JvmField var actionListPresenterFactory: Provider<*>? = null
        @JvmField var timelineItemPresenterFactories: Provider<*>? = null
        @JvmField var mediaPlayer: Provider<*>? = null
        @JvmField var permalinkParser: Provider<*>? = null
        @JvmField var knockRequestsBannerRenderer: Any? = null
        @JvmField var roomMemberModerationRenderer: Provider<*>? = null
        @JvmField var eventContentValidationCache: Provider<*>? = null
        @JvmField var emojiPickerRenderer: Provider<*>? = null
        @JvmField var dispatchers: Provider<*>? = null
    }
}
