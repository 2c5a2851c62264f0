package io.element.android.features.invitepeople.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultInvitePeopleRenderer {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultInvitePeopleRenderer> {
        override fun invoke(): DefaultInvitePeopleRenderer = DefaultInvitePeopleRenderer()

        val INSTANCE: MetroFactory get() = this
    }
}
