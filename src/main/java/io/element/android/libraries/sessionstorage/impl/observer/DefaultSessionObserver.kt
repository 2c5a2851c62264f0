package io.element.android.libraries.sessionstorage.impl.observer

/**
 * Tells when sessions are created or deleted.
 */
class DefaultSessionObserver(
    /** Provider of the session store it watches. */
    @JvmField val sessionStore: Any? = null,
    /** Provider of the app's coroutine scope it watches in. */
    @JvmField val coroutineScope: Any? = null,
    /** Provider of the coroutine dispatchers. */
    @JvmField val dispatchers: Any? = null,
)
