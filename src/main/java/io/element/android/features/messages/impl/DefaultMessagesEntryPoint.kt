package io.element.android.features.messages.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultMessagesEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultMessagesEntryPoint> {
        override fun invoke(): DefaultMessagesEntryPoint = DefaultMessagesEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
