package io.element.android.libraries.preferences.impl.store

/** The app's DefaultSessionPreferencesStoreFactory, as the application graph names it. */
class DefaultSessionPreferencesStoreFactory(
    /** The application context (its factory). */
    @JvmField val context: Any? = null,
    /** Provider of the session observer (a session's store goes when it signs out). */
    @JvmField val sessionObserver: Any? = null,
)
