package io.element.android.libraries.mediaviewer.impl.fileviewer

import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Presents a file of a room.
 */
class FileViewerPresenter(@JvmField val room: JoinedRustRoom, @JvmField val analyticsService: AnalyticsService) {
    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this presenter, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
