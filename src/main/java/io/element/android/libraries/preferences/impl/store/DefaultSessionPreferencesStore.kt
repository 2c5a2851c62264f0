package io.element.android.libraries.preferences.impl.store

/**
 * The settings of the session.
 */
class DefaultSessionPreferencesStore(
    /** The application context (its factory). */
    @JvmField val context: Any? = null,
    /** The session whose settings these are. */
    @JvmField val sessionId: Any? = null,
    /** The session's coroutine scope. */
    @JvmField val sessionCoroutineScope: Any? = null,
)
