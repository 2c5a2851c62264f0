package io.element.android.libraries.preferences.impl.store

/** The app's DefaultSessionPreferencesStoreFactory, as the application graph names it. */
class DefaultSessionPreferencesStoreFactory(
    /** The application context (its factory). */
    @JvmField val context: Any? = null,
    /** Provider of the session observer (a session's store goes when it signs out). */
    @JvmField val sessionObserver: Any? = null,
) {
    private val stores = HashMap<Any?, DefaultSessionPreferencesStore>()

    /** The settings store of a session: made on the first call, the same one for later calls. */
    fun get(sessionId: Any?, sessionCoroutineScope: Any?): DefaultSessionPreferencesStore = synchronized(stores) {
        stores.getOrPut(sessionId) { DefaultSessionPreferencesStore(context, sessionId, sessionCoroutineScope) }
    }
}
