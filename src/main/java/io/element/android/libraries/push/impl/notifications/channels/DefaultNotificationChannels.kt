package io.element.android.libraries.push.impl.notifications.channels

/** The app's DefaultNotificationChannels, as the application graph names it: the channels the app's notifications are posted on. */
class DefaultNotificationChannels(
    /** The notification manager. */
    @JvmField val notificationManager: Any? = null,
    /** The app's strings. */
    @JvmField val stringProvider: Any? = null,
    /** The app's context. */
    @JvmField val context: Any? = null,
    /** The enterprise service. */
    @JvmField val enterpriseService: Any? = null,
    /** The app's preferences store. */
    @JvmField val appPreferencesStore: Any? = null,
)
