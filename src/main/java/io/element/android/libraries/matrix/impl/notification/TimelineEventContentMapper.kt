package io.element.android.libraries.matrix.impl.notification

import io.element.android.libraries.matrix.api.notification.NotificationContent
import org.gallarel.rustcomponents.sdk.TimelineEventContent

/**
 * The notification content for an event with this content, sent by senderId.
 */
fun TimelineEventContent.toContent(senderId: String): NotificationContent = when (this) {
    is TimelineEventContent.State -> NotificationContent.StateEvent(senderId, content.eventType)
    else -> throw NoWhenBranchMatchedException()
}
