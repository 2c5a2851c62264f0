package io.element.android.libraries.architecture.appyx;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.bumble.appyx.core.node.Node;

/**
 * Keeps a hosted node's lifecycle in step with its host: each host event moves the node in the
 * state to the event's target state.
 */
public final class DebugNavStateKt$$ExternalSyntheticLambda3 implements LifecycleEventObserver {
    private final MutableState<Node> state;
    private final int kind;

    public DebugNavStateKt$$ExternalSyntheticLambda3(MutableState<Node> state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        state.getValue().updateLifecycleState(event.getTargetState());
    }
}
