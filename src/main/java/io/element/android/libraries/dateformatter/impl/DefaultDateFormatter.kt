package io.element.android.libraries.dateformatter.impl

/**
 * Formats dates for display.
 */
class DefaultDateFormatter(
    /** The formatters it formats with, by mode, in the graph's order (RootPresenter kind 2). */
    @JvmField val formatters: List<Any?>,
)
