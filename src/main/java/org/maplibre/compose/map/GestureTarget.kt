package org.maplibre.compose.map

import androidx.compose.ui.unit.DpOffset
import kotlin.time.Duration

/**
 * A target for gesture-driven camera changes. Each change is tagged with the [GestureToken] of the
 * gesture that caused it.
 */
internal interface GestureTarget {
    /** Moves the target by the screen-space delta ([dx], [dy]). */
    fun moveBy(
        dx: Double,
        dy: Double,
        duration: Duration = Duration.ZERO,
        token: GestureToken,
    )

    /**
     * Rotates by [bearing] and pitches by [pitch] around the optional [focus] point. Passing null
     * [focus] uses the map center.
     */
    fun rotateAndPitchBy(
        bearing: Double,
        pitch: Double,
        duration: Duration = Duration.ZERO,
        focus: DpOffset? = null,
        token: GestureToken,
    )

    /** Scales the zoom by [scale] around the [focus] point. */
    fun scaleBy(
        scale: Double,
        duration: Duration = Duration.ZERO,
        focus: DpOffset?,
        token: GestureToken,
    )
}
