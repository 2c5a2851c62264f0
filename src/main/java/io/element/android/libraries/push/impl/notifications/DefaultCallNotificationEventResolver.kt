package io.element.android.libraries.push.impl.notifications

/** Resolves the call events of a push into call notifications. */
class DefaultCallNotificationEventResolver(
    /** Provider of the strings. */
    @JvmField val stringProvider: Any? = null,
    /** Provider of the app's foreground state. */
    @JvmField val appForegroundStateService: Any? = null,
    /** Provider of the session cache. */
    @JvmField val sessionCache: Any? = null,
)
