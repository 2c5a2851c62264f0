package io.element.android.appnav.loggedin

import dev.zacsweers.metro.internal.Factory

class LoggedInPresenter(
    /** What it presents the logged-in state from (client, sync, push, verification, analytics, encryption, build meta, network, local-network advisor, permissions presenter factory), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
) {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // Kind-less, told apart by the third dependency: the active call manager.
                if (deps.size == 10 && deps[2] is io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory) {
                    io.element.android.features.call.impl.utils.DefaultActiveCallManager(deps.toList())
                } else if (deps.size == 10 && deps[3] is io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory) {
                    // Told apart by the fourth dependency (the session verification service): the logged-in presenter.
                    LoggedInPresenter(deps.toList())
                } else if (deps.size == 10 && deps[4] is io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory) {
                    // Told apart by the fifth dependency (the pending-intent factory): the notification creator.
                    io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator(
                        deps[0], deps[1], deps[2], deps[3], deps[4], deps[5], deps[6], deps[7], deps[8], deps[9],
                    )
                } else {
                    throw IllegalArgumentException("LoggedInPresenter has no binding for these dependencies")
                }
            }
        }
    }
}
