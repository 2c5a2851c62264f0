package io.element.android.libraries.push.impl.notifications.factories

/**
 * Creates notifications.
 */
class DefaultNotificationCreator
