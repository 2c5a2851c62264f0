package io.element.android.libraries.push.impl.notifications

/** Shows and cancels the app's notifications through the notification manager. */
class DefaultNotificationDisplayer(
    /** The application context (its factory). */
    @JvmField val context: Any? = null,
    /** The notification manager factory. */
    @JvmField val notificationManager: Any? = null,
)
