package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.compose.composeIn
import me.saket.telephoto.flick.RealFlickToDismissState

/**
 * The media viewer's effects, called in compiled form.
 */
object MediaViewerNodeKt {
    /**
     * The effects of the viewer's flick-to-dismiss gesture. They show nothing; with the gesture
     * library's stand-in, whose state never moves, there is no flick to react to.
     */
    @Suppress("UNUSED_PARAMETER")
    fun DismissFlickEffects(
        state: RealFlickToDismissState,
        onDismissing: Function2<*, *, *>,
        onDragging: Function1<*, *>,
        onDismissed: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {}
}
