package io.element.android.libraries.dateformatter.impl

/**
 * Formats dates for display.
 */
class DefaultDateFormatter
