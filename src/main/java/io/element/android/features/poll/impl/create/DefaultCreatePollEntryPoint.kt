package io.element.android.features.poll.impl.create

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultCreatePollEntryPoint {
    /** The graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultCreatePollEntryPoint> {
        override fun invoke(): DefaultCreatePollEntryPoint = DefaultCreatePollEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
