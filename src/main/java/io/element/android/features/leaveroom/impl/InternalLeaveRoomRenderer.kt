package io.element.android.features.leaveroom.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class InternalLeaveRoomRenderer {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<InternalLeaveRoomRenderer> {
        override fun invoke(): InternalLeaveRoomRenderer = InternalLeaveRoomRenderer()

        val INSTANCE: MetroFactory get() = this
    }
}
