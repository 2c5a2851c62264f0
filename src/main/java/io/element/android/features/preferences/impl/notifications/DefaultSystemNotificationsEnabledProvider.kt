package io.element.android.features.preferences.impl.notifications

import androidx.core.app.NotificationManagerCompat

/**
 * Tells whether the system lets the app notify.
 */
class DefaultSystemNotificationsEnabledProvider(@JvmField val notificationManager: NotificationManagerCompat)
