package io.element.android.features.preferences.impl.notifications

/** Presents the notification settings. */
class NotificationSettingsPresenter(
    /** What it presents them from (notification settings service, user push stores, client, push service, system notifications, full-screen intent permissions, app preferences, channels, intent provider, notification manager, strings, session scope), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
)
