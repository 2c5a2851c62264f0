package io.element.android.wysiwyg.view.inlinebg

import android.graphics.drawable.Drawable

/**
 * Draws the background of an inline span (inline code) that runs over several lines: [drawableLeft]
 * on the first line, [drawableMid] on the full lines between, [drawableRight] on the last, each
 * grown by the paddings.
 */
class MultiLineRenderer(
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val drawableLeft: Drawable,
    val drawableMid: Drawable,
    val drawableRight: Drawable,
)

/** The paddings of the inline background spans, as the editor's style gives them. */
class InlineBgStyle {
    class Builder(val instantiation: Int, val type: Int)
}
