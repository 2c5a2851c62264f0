/*
 * Builds four 24 by 24 vector icons from straight-line path commands; every icon goes through the
 * shared private icon helper, which wraps its commands in one black-filled path.
 */
package io.element.android.libraries.designsystem.compose

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The plain icons the app's bars and players draw: back, check, play and pause (drawn in code; no
 * art).
 */
object BarIcons {
    val Back: ImageVector = icon { moveTo(20f, 11f); lineTo(7.8f, 11f); lineTo(13.4f, 5.4f); lineTo(12f, 4f); lineTo(4f, 12f); lineTo(12f, 20f); lineTo(13.4f, 18.6f); lineTo(7.8f, 13f); lineTo(20f, 13f); close() }

    val Check: ImageVector = icon { moveTo(9f, 16.2f); lineTo(4.8f, 12f); lineTo(3.4f, 13.4f); lineTo(9f, 19f); lineTo(21f, 7f); lineTo(19.6f, 5.6f); close() }

    /**
     * A single triangle with corners at (8,5), (19,12) and (8,19).
     */
    val Play: ImageVector = icon { moveTo(8f, 5f); lineTo(19f, 12f); lineTo(8f, 19f); close() }

    /**
     * Two separate closed bars, each 4 units wide and 14 tall, with a 4-unit gap between them.
     */
    val Pause: ImageVector = icon { moveTo(6f, 5f); lineTo(10f, 5f); lineTo(10f, 19f); lineTo(6f, 19f); close(); moveTo(14f, 5f); lineTo(18f, 5f); lineTo(18f, 19f); lineTo(14f, 19f); close() }

    /**
     * The viewport equals the default size, so one path unit is one dp.
     */
    private fun icon(draw: androidx.compose.ui.graphics.vector.PathBuilder.() -> Unit): ImageVector =
        ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black), pathBuilder = draw)
            .build()
}
