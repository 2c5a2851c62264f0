package io.element.android.features.invite.impl.acceptdecline

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultAcceptDeclineInviteView {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultAcceptDeclineInviteView> {
        override fun invoke(): DefaultAcceptDeclineInviteView = DefaultAcceptDeclineInviteView()

        val INSTANCE: MetroFactory get() = this
    }
}
