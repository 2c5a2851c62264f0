package io.element.android.compound.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The design system's theme values that the app reads outside a composition.
 */
object ElementTheme {
    val typography = ElementTypography()
}

/**
 * The design system's text styles: regular body text, large and medium.
 */
class ElementTypography {
    val fontBodyLgRegular = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal)
    val fontBodyMdRegular = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
}
