// Stand-in for maplibre-compose, which the build can't take as a library (its classes are compiled here
// from source and its native renderer can't be had): only what the app's code names.
package org.maplibre.compose.map

import androidx.compose.ui.unit.DpOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A pointer gesture on the map and the animations it leaves running. */
internal interface MapPointerGesture {
    /** Changes each time a new gesture starts; animations of an older gesture stop. */
    val gestureToken: GestureToken
    val continuation: Continuation
    val scope: CoroutineScope

    fun animateScaleVelocity(velocity: GestureMath.ScaleVelocity, focus: DpOffset)

    suspend fun animateRotationVelocity(velocity: GestureMath.RotationVelocity, focus: DpOffset, token: GestureToken)

    /** What a gesture leaves running after the pointers are up. */
    class Continuation {
        var rotationVelocityJob: Job? = null
    }
}
