package androidx.activity.compose;

import android.view.accessibility.AccessibilityManager;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.Player;
import java.util.Set;
import org.maplibre.compose.expressions.ast.Expression;
import org.maplibre.compose.layers.LayerPropertyCompiler;
import org.maplibre.compose.map.MlnFfiMapSession;

/**
 * The merged onDispose of several effects: kind selects what is undone when the effect leaves
 * the composition, on the two values the effect captured.
 */
public final class BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1 implements DisposableEffectResult {
    private final int kind;
    private final Object first;
    private final Object second;

    public BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispose() {
        switch (kind) {
            // A node host stops following its parent's lifecycle.
            case 14 -> ((LifecycleRegistry) first).removeObserver((LifecycleObserver) second);
            // A navigation element that leaves the screen is no longer counted as shown.
            case 15 -> ((Set<?>) second).remove(first);
            // A media player view stops listening to the player.
            case 17, 18 -> ((Player) first).removeListener((Player.Listener) second);
            case 19 -> ((AccessibilityManager) first).removeTouchExplorationStateChangeListener(
                (AccessibilityManager.TouchExplorationStateChangeListener) second);
            case 21 -> ((LayerPropertyCompiler<?>) second).release((Expression<?>) first);
            case 22 -> {
                ((MlnFfiMapSession) first).close();
                ((MutableState<Object>) second).setValue(null);
            }
            case 23 -> ((LifecycleOwner) first).getLifecycle().removeObserver((LifecycleObserver) second);
            default -> throw new IllegalStateException("No onDispose of kind " + kind);
        }
    }
}
