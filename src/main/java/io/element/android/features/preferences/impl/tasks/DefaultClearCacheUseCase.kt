package io.element.android.features.preferences.impl.tasks

/** Clears the session's caches. */
class DefaultClearCacheUseCase(
    /** The app's context. */
    @JvmField val context: Any? = null,
    /** The session's client. */
    @JvmField val client: Any? = null,
    /** The coroutine dispatchers. */
    @JvmField val coroutineDispatchers: Any? = null,
    /** The cache service. */
    @JvmField val cacheService: Any? = null,
    /** The HTTP client. */
    @JvmField val okHttpClient: Any? = null,
    /** The push service. */
    @JvmField val pushService: Any? = null,
    /** The store of the seen invites. */
    @JvmField val seenInvitesStore: Any? = null,
    /** The holder of the active rooms. */
    @JvmField val activeRoomsHolder: Any? = null,
)
