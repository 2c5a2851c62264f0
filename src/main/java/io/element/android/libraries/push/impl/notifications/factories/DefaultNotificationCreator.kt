package io.element.android.libraries.push.impl.notifications.factories

/**
 * Creates notifications.
 */
class DefaultNotificationCreator(
    /** The app's context. */
    @JvmField val context: Any? = null,
    /** The notification channels the notifications are posted on. */
    @JvmField val notificationChannels: Any? = null,
    /** The app's strings. */
    @JvmField val stringProvider: Any? = null,
    /** The build's metadata. */
    @JvmField val buildMeta: Any? = null,
    /** The pending-intent factory (over the intent provider, the clock and the action ids). */
    @JvmField val pendingIntentFactory: Any? = null,
    /** The notification action factory of kind 12. */
    @JvmField val actionFactory12: Any? = null,
    /** The notification action factory of kind 13. */
    @JvmField val actionFactory13: Any? = null,
    /** The loader of the notifications' bitmaps. */
    @JvmField val bitmapLoader: Any? = null,
    /** The notification action factory of kind 11. */
    @JvmField val actionFactory11: Any? = null,
    /** The notification action factory of kind 14. */
    @JvmField val actionFactory14: Any? = null,
)
