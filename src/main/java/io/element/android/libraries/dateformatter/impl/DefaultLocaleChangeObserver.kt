package io.element.android.libraries.dateformatter.impl

/**
 * Tells when the device locale changes.
 */
class DefaultLocaleChangeObserver(
    /** The application context whose locale is watched. */
    @JvmField val context: Any? = null,
)
