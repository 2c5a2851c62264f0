package io.element.android.libraries.push.impl.notifications

/** The app's DefaultNotificationResultProcessor, as the application graph names it. */
class DefaultNotificationResultProcessor
