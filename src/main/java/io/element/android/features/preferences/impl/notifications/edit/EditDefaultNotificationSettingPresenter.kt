package io.element.android.features.preferences.impl.notifications.edit

/** Names the graph factories nested in it. */
class EditDefaultNotificationSettingPresenter {
    interface Factory {
        class Impl : Factory
    }
}
