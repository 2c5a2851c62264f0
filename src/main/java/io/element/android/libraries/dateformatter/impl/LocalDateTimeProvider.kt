package io.element.android.libraries.dateformatter.impl

/** Gives the current local date and time: read from the clock, in the timezone. */
class LocalDateTimeProvider(
    /** The clock. */
    @JvmField val clock: Any? = null,
    /** The timezone. */
    @JvmField val timezone: Any? = null,
)
