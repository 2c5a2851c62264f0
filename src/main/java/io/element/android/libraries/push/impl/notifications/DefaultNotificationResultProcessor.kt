package io.element.android.libraries.push.impl.notifications

/** Turns the resolved notifiable events into notifications. */
class DefaultNotificationResultProcessor(
    /** What it processes them with (push history, battery optimisation store, fallback notifications, user push stores, notification service, event-received handler, call entry point, channels, app scope), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
)
