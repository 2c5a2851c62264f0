package io.element.android.libraries.designsystem.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/**
 * The Compose library calls that the app's compiled-form code (explicit Composer and $changed)
 * makes, on the real Compose in the same form. Kotlin can't name a library's file facade, so that
 * code imports this class under the facade's name.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    @SuppressWarnings("unchecked")
    public static void CompositionLocalProvider(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, (Function2<? super Composer, ? super Integer, kotlin.Unit>) content, composer, changed);
    }

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The Float converter of the animation library (`Float.VectorConverter`). */
    public static final androidx.compose.animation.core.TwoWayConverter<Float, androidx.compose.animation.core.AnimationVector1D> FloatToVector =
            androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);

    /** material3's LocalTextStyle. */
    public static final ProvidableCompositionLocal<TextStyle> LocalTextStyle = androidx.compose.material3.TextKt.getLocalTextStyle();

    /** material3's LocalContentColor. */
    public static final ProvidableCompositionLocal<Color> LocalContentColor = androidx.compose.material3.ContentColorKt.getLocalContentColor();

    /** animation's AnimatedVisibility (the plain, scope-free one). */
    @SuppressWarnings("unchecked")
    public static void AnimatedVisibility(boolean visible, androidx.compose.ui.Modifier modifier, androidx.compose.animation.EnterTransition enter, androidx.compose.animation.ExitTransition exit, String label, Object content, Composer composer, int changed, int defaults) {
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (kotlin.jvm.functions.Function3<? super androidx.compose.animation.AnimatedVisibilityScope, ? super Composer, ? super Integer, kotlin.Unit>) content, composer, changed, defaults);
    }

    /** ui's ImageVector.vectorResource(id) for a vector drawable resource. */
    public static androidx.compose.ui.graphics.vector.ImageVector vectorResource(int id, int changed, Composer composer) {
        return androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, id, composer, changed);
    }
}
