package io.element.android.libraries.core

/**
 * Cuts text longer than maxLength to its first maxLength - 1 characters and an ellipsis.
 */
fun ellipsize(maxLength: Int, text: String): String =
    if (text.length <= maxLength) text else text.take(maxLength - 1) + "…"
