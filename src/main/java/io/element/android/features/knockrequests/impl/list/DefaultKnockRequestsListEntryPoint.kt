package io.element.android.features.knockrequests.impl.list

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultKnockRequestsListEntryPoint {
    /** The graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultKnockRequestsListEntryPoint> {
        override fun invoke(): DefaultKnockRequestsListEntryPoint = DefaultKnockRequestsListEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
