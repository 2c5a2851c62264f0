package io.element.android.libraries.mediaviewer.impl

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultMediaViewerEntryPoint {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultMediaViewerEntryPoint> {
        override fun invoke(): DefaultMediaViewerEntryPoint = DefaultMediaViewerEntryPoint()

        val INSTANCE: MetroFactory get() = this
    }
}
