package io.element.android.libraries.push.impl.notifications

import androidx.core.app.NotificationManagerCompat

/**
 * Lists the notifications shown.
 */
class DefaultActiveNotificationsProvider(@JvmField val notificationManager: NotificationManagerCompat)
