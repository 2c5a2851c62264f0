package io.element.android.features.roomdetailsedit.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultRoomDetailsEditEntryPoint {
    /** The graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultRoomDetailsEditEntryPoint> {
        override fun invoke(): DefaultRoomDetailsEditEntryPoint = DefaultRoomDetailsEditEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
