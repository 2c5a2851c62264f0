// Stand-in for maplibre-compose, which the build can't take as a library (its classes are compiled here
// from source and its native renderer can't be had): only what the app's code names.
package org.maplibre.compose.camera

/** The camera of a map. */
interface CameraState {
    /** Waits until the map has a projection for the camera and returns it. */
    suspend fun awaitProjection(): Any?
}
