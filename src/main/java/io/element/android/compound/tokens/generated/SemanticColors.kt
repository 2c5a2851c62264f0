package io.element.android.compound.tokens.generated

import androidx.compose.ui.graphics.Color

/**
 * One set of the design system's colours (a light or a dark one): the canvas and the primary text
 * on it.
 */
data class SemanticColors(val bgCanvasDefault: Color, val textPrimary: Color)
