/*
 * Two notification kinds, each carrying its sender id; state events also carry the event type.
 */
package io.element.android.libraries.matrix.api.notification

/**
 * What a notification is about.
 */
sealed class NotificationContent {
    data class Invite(val senderId: String) : NotificationContent()
    data class StateEvent(val senderId: String, val eventType: String) : NotificationContent()
}
