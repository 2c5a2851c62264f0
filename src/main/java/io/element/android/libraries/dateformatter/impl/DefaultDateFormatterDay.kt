package io.element.android.libraries.dateformatter.impl

/** Formats the day of a date, relative to today. */
class DefaultDateFormatterDay(
    /** The local date and time provider. */
    @JvmField val localDateTimeProvider: Any? = null,
    /** The date formatters. */
    @JvmField val dateFormatters: Any? = null,
)
