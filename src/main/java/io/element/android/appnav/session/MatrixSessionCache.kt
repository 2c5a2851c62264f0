package io.element.android.appnav.session

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.logout.impl.LogoutPresenter

/** Names the graph factories nested in it. */
class MatrixSessionCache : io.element.android.libraries.matrix.api.MatrixClientProvider {
    /** Provider of the authentication service the cached clients are restored from. */
    @JvmField var authenticationService: Any? = null
    /** The sync orchestrator's assisted factory. */
    @JvmField var syncOrchestratorFactory: Any? = null
    /** Provider of the analytics service. */
    @JvmField var analyticsService: Any? = null

    constructor()

    /** As kind 0's product: the session cache, with what it restores clients from. */
    constructor(authenticationService: Any?, syncOrchestratorFactory: Any?, analyticsService: Any?) {
        this.authenticationService = authenticationService
        this.syncOrchestratorFactory = syncOrchestratorFactory
        this.analyticsService = analyticsService
    }

    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the dependencies passed before it.
                when (val kind = deps.last()) {
                    3 -> LogoutPresenter(deps[0], deps[1], deps[2], kind as Int)
                    0 -> MatrixSessionCache(deps[0], deps[1], deps[2])
                    // The roles and permissions presenter (6) and the room member moderation presenter (13), each over
                    // the room, dispatchers and analytics.
                    6, 13 -> LogoutPresenter(deps[0], deps[1], deps[2], kind as Int)
                    // The session's invite, direct-message and leave-room actions, over its client.
                    1 -> io.element.android.features.invite.impl.DefaultDeclineInvite(deps[0], deps[1], deps[2])
                    9 -> io.element.android.features.startchat.impl.DefaultStartDMAction(deps[0], deps[1], deps[2])
                    16 -> io.element.android.features.leaveroom.impl.LeaveRoomPresenter(deps[0], deps[1], deps[2])
                    8 -> io.element.android.libraries.emoji.impl.DefaultGetRecentEmojis(deps[0], deps[1], deps[2])
                    // The room's call state, over the room, the active call manager and the session scope.
                    12 -> io.element.android.features.call.impl.ui.RoomCallStatePresenter(deps[0], deps[1], deps[2])
                    // The local media parts: the factory (context, size formatter, extension extractor), the
                    // actions (context, dispatchers, build meta) and the media sender factory.
                    4 -> io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaFactory(deps[0], deps[1], deps[2])
                    15 -> io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaActions(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as android.content.Context,
                        deps[1],
                        deps[2],
                    )
                    7 -> io.element.android.libraries.mediaupload.impl.DefaultMediaSenderFactory(deps[0], deps[1], deps[2])
                    // The emoji base, over the context, dispatchers and app scope.
                    11 -> io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider(deps[0], deps[1], deps[2])
                    // The push history, kept in the push database, and the UnifiedPush unregistration.
                    17 -> io.element.android.libraries.push.impl.history.DefaultPushHistoryService(
                        (deps[0] as dev.zacsweers.metro.Provider<*>).invoke() as io.element.android.libraries.push.impl.db.PushDatabase,
                        deps[1],
                        deps[2],
                    )
                    18 -> io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase(deps[0], deps[1], deps[2])
                    else -> throw IllegalArgumentException("MatrixSessionCache has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
