package io.element.android.libraries.push.impl.troubleshoot

/** The app's NotificationClickHandler, as the application graph names it. */
class NotificationClickHandler
