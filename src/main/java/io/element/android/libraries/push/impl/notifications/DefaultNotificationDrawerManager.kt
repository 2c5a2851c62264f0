package io.element.android.libraries.push.impl.notifications

/** The app's DefaultNotificationDrawerManager, as the application graph names it. */
class DefaultNotificationDrawerManager
