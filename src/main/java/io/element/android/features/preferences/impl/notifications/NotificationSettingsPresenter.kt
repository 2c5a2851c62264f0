package io.element.android.features.preferences.impl.notifications

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class NotificationSettingsPresenter
