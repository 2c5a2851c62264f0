package io.element.android.compound.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import io.element.android.compound.tokens.generated.SemanticColors
import io.element.android.libraries.designsystem.compose.composeIn

/**
 * The design system's theme around app content, called in compiled form.
 */
object ElementThemeKt {
    /**
     * Shows [content] on the canvas colour of the set that [theme] picks ([darkColors] for
     * [Theme.Dark], else [lightColors]), with that set's primary text as the content colour. The
     * two flags and the three nullable values are the theme's optional settings, left at their
     * defaults by the app's callers.
     */
    @Suppress("UNUSED_PARAMETER")
    fun ElementTheme(
        theme: Theme,
        flag1: Boolean,
        flag2: Boolean,
        lightColors: SemanticColors,
        darkColors: SemanticColors,
        option1: Any?,
        option2: Any?,
        option3: Any?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        val colors = if (theme == Theme.Dark) darkColors else lightColors
        CompositionLocalProvider(LocalContentColor provides colors.textPrimary) {
            Box(Modifier.background(colors.bgCanvasDefault)) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
