package io.element.android.libraries.androidutils.system

/** The app's DefaultDateTimeObserver, as the application graph names it. */
class DefaultDateTimeObserver
