package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.core.meta.BuildMeta

/**
 * The ids of the notification actions.
 */
class NotificationActionIds(@JvmField val buildMeta: BuildMeta)
