package io.element.android.libraries.push.impl.notifications

/** Keeps the notification drawer in step with the notifiable events. */
class DefaultNotificationDrawerManager(
    /** What it manages the drawer with (displayer, data factory, navigation state, app scope, session cache, image loaders, active notifications, lock screen, session observer), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
)
