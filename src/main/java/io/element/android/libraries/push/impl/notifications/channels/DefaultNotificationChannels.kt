package io.element.android.libraries.push.impl.notifications.channels

/** The app's DefaultNotificationChannels, as the application graph names it. */
class DefaultNotificationChannels
