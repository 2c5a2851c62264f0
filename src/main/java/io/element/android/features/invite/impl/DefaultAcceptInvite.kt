package io.element.android.features.invite.impl

import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.logout.impl.LogoutPresenter

/** Names the graph factories nested in it. */
class DefaultAcceptInvite {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the four dependencies passed before it.
                when (val kind = deps.last()) {
                    3, 4 -> RootPresenter(deps[0], deps[1], deps[2], deps[3], kind as Int)
                    // The threads list presenter over the room, the timeline item content factory, the message summary
                    // formatter and the date formatter.
                    2 -> RootPresenter(deps[0], deps[1], deps[2], deps[3], kind as Int)
                    7 -> LogoutPresenter(deps[0], deps[1], deps[2], deps[3], kind as Int)
                    // The room member list presenter over the room, dispatchers, moderation presenter and encryption service.
                    6 -> io.element.android.features.poll.impl.create.CreatePollPresenter(deps[0], deps[1], deps[2], deps[3])
                    // Kind-less, told apart by its last dependency (the permalink builder): the invite-friends use case.
                    is io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory -> io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase(deps.toList())
                    else -> throw IllegalArgumentException("DefaultAcceptInvite has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
