// Stand-in for maplibre-compose, which can't be had here: only what the app's code names.
package org.maplibre.compose.mlnffi

import android.os.Handler

/**
 * Drives the map's render surface on its render thread, reached through [renderHandler].
 */
class AndroidMlnFfiSurfaceController(val renderHandler: Handler) {
    /** Whether the surface renders; set on the render thread. */
    var isStarted = false
        private set

    fun setStarted(started: Boolean) {
        isStarted = started
    }
}
