package io.element.android.libraries.push.impl.notifications

/**
 * Loads the images of notifications.
 */
class DefaultNotificationBitmapLoader
