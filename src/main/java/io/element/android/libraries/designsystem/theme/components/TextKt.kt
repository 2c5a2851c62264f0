package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.compose.composeIn

/**
 * The design system's top bar, called in compiled form.
 */
object TextKt {
    /**
     * A row with the [navigationIcon], the [title] and the [actions] (given the row as their
     * scope). The two nullable values are the bar's insets and colours, left at their defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun TopAppBar(
        title: String,
        modifier: Modifier?,
        navigationIcon: ComposableLambda,
        actions: ComposableLambda,
        windowInsets: Any?,
        colors: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            navigationIcon.invoke(currentComposer, 0)
            Text(title, Modifier.weight(1f))
            actions.invoke(this, currentComposer, 0)
        }
    }
}
