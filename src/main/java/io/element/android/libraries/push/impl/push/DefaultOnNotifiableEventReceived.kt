package io.element.android.libraries.push.impl.push

/** The app's DefaultOnNotifiableEventReceived, as the application graph names it: hands the notifiable events to the drawer. */
class DefaultOnNotifiableEventReceived(
    /** The notification drawer manager's provider. */
    @JvmField val notificationDrawerManager: Any? = null,
    /** The app's coroutine scope's provider. */
    @JvmField val coroutineScope: Any? = null,
)
