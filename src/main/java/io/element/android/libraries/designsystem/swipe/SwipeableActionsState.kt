package io.element.android.libraries.designsystem.swipe

import androidx.compose.runtime.mutableFloatStateOf

/**
 * The state of a row that reveals actions when swiped: how far it is moved, in pixels.
 */
class SwipeableActionsState {
    val offsetState = mutableFloatStateOf(0f)
}
