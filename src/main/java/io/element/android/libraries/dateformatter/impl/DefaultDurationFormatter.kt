package io.element.android.libraries.dateformatter.impl

/** The app's DefaultDurationFormatter, as the application graph names it. */
class DefaultDurationFormatter
