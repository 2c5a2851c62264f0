// Stand-in for maplibre-compose, which can't be had here: only what the app's code names.
package org.maplibre.compose.map

import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.map.MapHandle

/**
 * A map shown by the native renderer; it keeps the last viewport taken from its map.
 */
class MlnFfiMapSession {
    var viewport: CameraOptions? = null
        private set
    var isClosed = false
        private set

    /** Takes the map's current camera as the session's viewport. */
    fun snapshotViewport(handle: MapHandle) {
        viewport = handle.camera.copy()
    }

    fun close() {
        isClosed = true
    }
}
