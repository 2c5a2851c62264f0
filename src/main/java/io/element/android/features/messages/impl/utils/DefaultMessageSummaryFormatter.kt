package io.element.android.features.messages.impl.utils

/** Sums up a timeline message in one line of text. */
class DefaultMessageSummaryFormatter(
    /** The application context (its strings). */
    @JvmField val context: Any? = null,
)
