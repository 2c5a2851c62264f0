/*
 * Copies each touch exploration change the accessibility manager reports into a Compose state, so
 * composables that read it recompose when exploration turns on or off.
 */
package io.element.android.libraries.ui.utils.a11y;

import android.view.accessibility.AccessibilityManager;
import androidx.compose.runtime.MutableState;

/**
 * Follows whether TalkBack's touch exploration is on.
 */
public final class IsTalkbackEnabledKt$$ExternalSyntheticLambda0 implements AccessibilityManager.TouchExplorationStateChangeListener {
    private final MutableState<Boolean> state;

    public IsTalkbackEnabledKt$$ExternalSyntheticLambda0(MutableState<Boolean> state) {
        this.state = state;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // The write alone triggers recomposition of the state's readers.
        state.setValue(enabled);
    }
}
