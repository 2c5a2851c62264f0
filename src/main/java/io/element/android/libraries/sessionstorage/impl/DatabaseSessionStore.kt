package io.element.android.libraries.sessionstorage.impl

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.api.SessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The stored sessions: kept in the session database, read and written on the given dispatchers. */
class DatabaseSessionStore(
    /** Provider of the session database. */
    @JvmField val database: Any? = null,
    /** Provider of the coroutine dispatchers. */
    @JvmField val dispatchers: Any? = null,
) : SessionStore {
    /** The session database, opened on first use. */
    private val sessionDatabase: SessionDatabase by lazy { resolve(database) as SessionDatabase }

    /** Lists the stored sessions, read from the database on the I/O dispatcher. */
    override fun sessionsFlow(): Flow<List<SessionData>> =
        flow { emit(sessionDatabase.sessionDataQueries.selectAll()) }
            .flowOn((resolve(dispatchers) as CoroutineDispatchers).io)

    /** The graph passes each dependency as its provider. */
    private fun resolve(dependency: Any?): Any? = (dependency as dev.zacsweers.metro.Provider<*>).invoke()
}
