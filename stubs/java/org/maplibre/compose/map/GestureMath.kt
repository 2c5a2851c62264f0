// Stand-in for maplibre-compose, which the build can't take as a library (its classes are compiled here
// from source and its native renderer can't be had): only what the app's code names.
package org.maplibre.compose.map

import kotlin.time.Duration

/** Gesture arithmetic of the map. */
object GestureMath {
    /** A zoom fling: scale change per second and how long it runs. */
    class ScaleVelocity(val velocity: Float, val duration: Duration)

    /** A rotation fling: degrees per second and how long it runs. */
    class RotationVelocity(val velocity: Float, val duration: Duration)
}
