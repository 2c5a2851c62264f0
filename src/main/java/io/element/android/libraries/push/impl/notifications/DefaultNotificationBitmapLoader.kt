package io.element.android.libraries.push.impl.notifications

/**
 * Loads the images of notifications.
 */
class DefaultNotificationBitmapLoader(
    /** The application context (its factory). */
    @JvmField val context: Any? = null,
    /** The SDK level provider factory. */
    @JvmField val sdkIntProvider: Any? = null,
)
