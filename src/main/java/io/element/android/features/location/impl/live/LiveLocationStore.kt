package io.element.android.features.location.impl.live

/** The store of this session's live location shares (the session graph provides it). */
class LiveLocationStore(
    /** Provider of the preferences data store factory. */
    @JvmField val dataStoreFactory: Any? = null,
    /** Provider of this session's id, which keys the store. */
    @JvmField val sessionId: Any? = null,
)
