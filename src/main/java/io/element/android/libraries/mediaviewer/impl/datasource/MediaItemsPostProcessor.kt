package io.element.android.libraries.mediaviewer.impl.datasource

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides to the media viewer's data source; it needs nothing itself. */
class MediaItemsPostProcessor {
    /** The graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<MediaItemsPostProcessor> {
        override fun invoke(): MediaItemsPostProcessor = MediaItemsPostProcessor()

        val INSTANCE: MetroFactory get() = this
    }
}
