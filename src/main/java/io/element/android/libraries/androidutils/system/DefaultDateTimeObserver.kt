package io.element.android.libraries.androidutils.system

/** The app's DefaultDateTimeObserver, as the application graph names it. */
class DefaultDateTimeObserver(
    /** The application context (the time and zone change broadcasts). */
    @JvmField val context: Any? = null,
)
