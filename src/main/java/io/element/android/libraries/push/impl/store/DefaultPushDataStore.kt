package io.element.android.libraries.push.impl.store

/**
 * The stored push settings.
 */
class DefaultPushDataStore(
    /** Provider of the push database. */
    @JvmField val pushDatabase: Any? = null,
    /** The date formatter factory. */
    @JvmField val dateFormatter: Any? = null,
    /** Provider of the coroutine dispatchers. */
    @JvmField val dispatchers: Any? = null,
    /** Provider of the preferences data store factory. */
    @JvmField val dataStoreFactory: Any? = null,
)
