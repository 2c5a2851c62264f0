package io.element.android.libraries.dateformatter.impl

/**
 * Tells when the device locale changes.
 */
class DefaultLocaleChangeObserver
