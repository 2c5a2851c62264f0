package io.element.android.features.invite.impl.declineandblock

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultDeclineAndBlockEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultDeclineAndBlockEntryPoint> {
        override fun invoke(): DefaultDeclineAndBlockEntryPoint = DefaultDeclineAndBlockEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
