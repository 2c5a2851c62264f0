package io.element.android.libraries.matrix.impl.notificationsettings

/**
 * The notification settings of the session.
 */
class RustNotificationSettingsService
