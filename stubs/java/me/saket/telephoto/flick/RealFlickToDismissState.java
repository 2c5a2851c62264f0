// Stand-in: telephoto's flick-to-dismiss state (its flick module is not served). It holds only what
// the media viewer's dismiss effects read: the gesture state, kept as Compose state so that a change
// recomposes them, and the gesture states that they tell apart.
package me.saket.telephoto.flick;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.time.Duration;

public class RealFlickToDismissState {
    private final MutableState<GestureState> gestureState =
            SnapshotStateKt.mutableStateOf(GestureState.Idle.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());

    public GestureState getGestureState() {
        return gestureState.getValue();
    }

    public void setGestureState(GestureState value) {
        gestureState.setValue(value);
    }

    public interface GestureState {
        final class Idle implements GestureState {
            public static final Idle INSTANCE = new Idle();
        }

        final class Dragging implements GestureState {
            public static final Dragging INSTANCE = new Dragging();
        }

        /** The content is animating away, for animationDuration. */
        record Dismissing(Duration animationDuration) implements GestureState {
        }

        final class Dismissed implements GestureState {
            public static final Dismissed INSTANCE = new Dismissed();
        }
    }
}
