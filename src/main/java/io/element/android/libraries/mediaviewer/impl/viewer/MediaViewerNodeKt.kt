package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import io.element.android.libraries.designsystem.compose.composeIn
import me.saket.telephoto.flick.RealFlickToDismissState
import me.saket.telephoto.flick.RealFlickToDismissState.GestureState
import kotlin.time.Duration

/**
 * The media viewer's effects, called in compiled form.
 */
object MediaViewerNodeKt {
    /**
     * The effects of the viewer's flick-to-dismiss gesture. They show nothing: they tell
     * onDragging when a drag starts and when it stops, hand onDismissing the dismiss animation's
     * duration, and run onDismissed once the media is dismissed.
     */
    @Suppress("UNCHECKED_CAST")
    fun DismissFlickEffects(
        state: RealFlickToDismissState,
        onDismissing: Function2<*, *, *>,
        onDragging: Function1<*, *>,
        onDismissed: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        when (val gesture = state.gestureState) {
            is GestureState.Dragging -> DisposableEffect(Unit) {
                (onDragging as (Boolean) -> Unit)(true)
                onDispose { onDragging(false) }
            }
            is GestureState.Dismissing -> LaunchedEffect(Unit) {
                (onDismissing as suspend (Duration) -> Unit)(gesture.animationDuration)
            }
            is GestureState.Dismissed -> LaunchedEffect(Unit) { (onDismissed as suspend () -> Unit)() }
            else -> Unit
        }
    }
}
