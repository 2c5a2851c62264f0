package io.element.android.libraries.dateformatter.impl

/** The app's DefaultDurationFormatter, as the application graph names it. */
class DefaultDurationFormatter(
    /** The locale change observer. */
    @JvmField val localeChangeObserver: Any? = null,
    /** The locale. */
    @JvmField val locale: Any? = null,
)
