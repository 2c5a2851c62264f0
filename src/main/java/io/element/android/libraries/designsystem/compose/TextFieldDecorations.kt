package io.element.android.libraries.designsystem.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The text field decoration that compiled-form code calls as `Icons.Filled.Decoration_Iv8Zu3U`:
 * it gives content a content colour.
 */
object TextFieldDecorations {
    object Filled {
        /** Runs [content] (a composable lambda in compiled form) with [color] as LocalContentColor. */
        fun Decoration_Iv8Zu3U(color: Long, content: Any, composer: Composer, changed: Int) =
            ComposeCalls.CompositionLocalProvider(arrayOf(LocalContentColor provides Color(color.toULong())), content, composer, 0)
    }
}
