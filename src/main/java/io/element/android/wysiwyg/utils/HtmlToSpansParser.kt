package io.element.android.wysiwyg.utils

import android.text.Editable
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

/**
 * Turns the editor's HTML into styled text; [spans] are the formatting span types it makes.
 */
object HtmlToSpansParser {
    @JvmField
    val spans: List<Class<*>> = listOf(
        StyleSpan::class.java,
        UnderlineSpan::class.java,
        StrikethroughSpan::class.java,
        TypefaceSpan::class.java,
    )
}

/** Removes every formatting span (bold, italic, underline, strike-through, code) from the text. */
fun Editable.removeFormattingSpans() {
    for (type in HtmlToSpansParser.spans) {
        getSpans(0, length, type).forEach(::removeSpan)
    }
}
