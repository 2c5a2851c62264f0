package io.element.android.features.ftue.impl.notifications

/** Names the graph factories nested in it. */
class NotificationsOptInPresenter {
    interface Factory {
        class Impl : Factory
    }
}
