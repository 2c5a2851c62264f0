package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultRoomSelectEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory.INSTANCE`. */
    object MetroFactory : Factory<DefaultRoomSelectEntryPoint> {
        override fun invoke(): DefaultRoomSelectEntryPoint = DefaultRoomSelectEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
