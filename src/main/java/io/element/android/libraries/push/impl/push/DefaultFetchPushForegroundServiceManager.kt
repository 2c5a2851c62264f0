package io.element.android.libraries.push.impl.push

/** The app's DefaultFetchPushForegroundServiceManager, as the application graph names it. */
class DefaultFetchPushForegroundServiceManager(
    /** The context it starts the foreground service from. */
    @JvmField val context: Any? = null,
) : io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
