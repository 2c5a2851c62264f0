package io.element.android.features.createroom.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultCreateRoomEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultCreateRoomEntryPoint> {
        override fun invoke(): DefaultCreateRoomEntryPoint = DefaultCreateRoomEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
