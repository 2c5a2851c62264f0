package io.element.android.features.reportroom.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultReportRoomEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultReportRoomEntryPoint> {
        override fun invoke(): DefaultReportRoomEntryPoint = DefaultReportRoomEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
