/*
 * Declares the messages flow screen as an appyx Node built from a build context, plugins and a
 * long list of room, entry point and service dependencies. Its nested MetroFactory is a plain
 * holder of nineteen untyped slots. The no-argument constructor leaves them all null, while the
 * nineteen-argument one copies each argument into one slot by position. Nothing here reads the
 * slots, so the code that does must cast each one to the type it expects and cope with null.
 */
package io.element.android.features.messages.impl

import com.brimelio.logs.BrimeLioLogsConfig
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.share.impl.DefaultShareIntentHandler
import io.element.android.libraries.core.KindToken
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LogoutNodeAssistedFactory.Impl id 20 builds it. */
class MessagesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    rustRoomListService: RustRoomListService,
    str: String,
    loadClass: KindToken,
    brimeLioLogsConfig: BrimeLioLogsConfig,
    defaultCreatePollEntryPoint: DefaultCreatePollEntryPoint,
    defaultElementCallEntryPoint: DefaultElementCallEntryPoint,
    defaultMediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    defaultForwardEntryPoint: DefaultForwardEntryPoint,
    analyticsService: AnalyticsService,
    defaultLocationService: DefaultLocationService,
    baseRoom: BaseRoom,
    roomMemberProfilesCache: RoomMemberProfilesCache,
    roomNamesCache: RoomNamesCache,
    mentionSpanUpdater: MentionSpanUpdater,
    mentionSpanTheme: MentionSpanTheme,
    defaultPinnedEventsTimelineProvider: DefaultPinnedEventsTimelineProvider,
    timelineController: TimelineController,
    defaultKnockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    defaultDateFormatter: DefaultDateFormatter,
    coroutineDispatchers: CoroutineDispatchers,
    defaultShareIntentHandler: DefaultShareIntentHandler
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        /**
         * Leaves all nineteen slots null, so a reader of a factory built this way gets null from
         * every one of them.
         */
        constructor()

        /** The graph fills the slots below in their declared order. */
        constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?) {
            // Position alone decides the slot and nothing checks types: p0 becomes
            // roomListService, p8 becomes room and p18 becomes hasVulkanSupport. Passing the
            // arguments in another order fills the wrong slots silently.
            roomListService = p0; sessionId = p1; createPollEntryPoint = p2; elementCallEntryPoint = p3
            mediaViewerEntryPoint = p4; forwardEntryPoint = p5; analyticsService = p6; locationService = p7
            room = p8; roomMemberProfilesCache = p9; roomNamesCache = p10; mentionSpanUpdater = p11
            mentionSpanTheme = p12; pinnedEventsTimelineProvider = p13; timelineController = p14
            knockRequestsListEntryPoint = p15; dateFormatter = p16; coroutineDispatchers = p17; hasVulkanSupport = p18
        }

        /**
         * These fields sit below the constructors, but the class has no primary constructor, so
         * their null initializers run before each constructor body. The values the
         * nineteen-argument body writes therefore stay in place.
         */
        @JvmField var roomListService: Any? = null
        @JvmField var sessionId: Any? = null
        @JvmField var createPollEntryPoint: Any? = null
        @JvmField var elementCallEntryPoint: Any? = null
        @JvmField var mediaViewerEntryPoint: Any? = null
        @JvmField var forwardEntryPoint: Any? = null
        @JvmField var analyticsService: Any? = null
        @JvmField var locationService: Any? = null
        @JvmField var room: Any? = null
        @JvmField var roomMemberProfilesCache: Any? = null
        @JvmField var roomNamesCache: Any? = null
        @JvmField var mentionSpanUpdater: Any? = null
        @JvmField var mentionSpanTheme: Any? = null
        @JvmField var pinnedEventsTimelineProvider: Any? = null
        @JvmField var timelineController: Any? = null
        @JvmField var knockRequestsListEntryPoint: Any? = null
        @JvmField var dateFormatter: Any? = null
        @JvmField var coroutineDispatchers: Any? = null
        /**
         * The last slot, filled from p18; typed Any? like the rest, so it holds whatever the graph
         * passes, not necessarily a Boolean.
         */
        @JvmField var hasVulkanSupport: Any? = null
    }
}
