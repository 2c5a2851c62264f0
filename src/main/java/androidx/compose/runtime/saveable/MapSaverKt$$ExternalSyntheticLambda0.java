package androidx.compose.runtime.saveable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda in compiled form, {@code (Composer, changed)}, that runs the given content
 * inside a composition local provider. Kinds 5 and 6 are both this wrapper; the marker is unused.
 */
public final class MapSaverKt$$ExternalSyntheticLambda0 implements Function2<Object, Object, Object> {
    public final Function2<Object, Object, Object> content;
    public final int kind;

    public MapSaverKt$$ExternalSyntheticLambda0(Function2<Object, Object, Object> content, int kind, byte marker) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Skips when the composer reports that nothing this lambda reads has changed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
