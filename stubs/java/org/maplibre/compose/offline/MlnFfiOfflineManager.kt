// Stand-in for maplibre-compose, which can't be had here: only what the app's code names.
package org.maplibre.compose.offline

import android.util.Log

/**
 * Runs the renderer's offline-region operations, and logs what fails.
 */
class MlnFfiOfflineManager {
    val logger = Logger()

    class Logger {
        fun e(error: Throwable, message: () -> String) {
            Log.e("MlnFfiOfflineManager", message(), error)
        }
    }
}
