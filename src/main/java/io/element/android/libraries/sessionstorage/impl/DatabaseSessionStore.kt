package io.element.android.libraries.sessionstorage.impl

/** The stored sessions: kept in the session database, read and written on the given dispatchers. */
class DatabaseSessionStore(
    /** Provider of the session database. */
    @JvmField val database: Any? = null,
    /** Provider of the coroutine dispatchers. */
    @JvmField val dispatchers: Any? = null,
)
