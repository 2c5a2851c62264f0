package io.element.android.features.roomdetails.impl.notificationsettings

/** Names the graph factories nested in it. */
class RoomNotificationSettingsPresenter {
    interface Factory {
        class Impl : Factory
    }
}
