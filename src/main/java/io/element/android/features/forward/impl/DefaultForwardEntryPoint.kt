package io.element.android.features.forward.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultForwardEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultForwardEntryPoint> {
        override fun invoke(): DefaultForwardEntryPoint = DefaultForwardEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
