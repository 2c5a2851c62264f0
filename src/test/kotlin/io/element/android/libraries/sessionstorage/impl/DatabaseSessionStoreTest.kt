/*
 * Builds DatabaseSessionStore from factories as the graph would and checks that its sessions flow
 * reflects the SQLite file named SessionDatabase.NAME. The flow is read once while the table is
 * empty, and then a row is inserted with plain SQL that bypasses the store. Reading the flow again
 * shows the store reads the same file.
 */
package io.element.android.libraries.sessionstorage.impl

import android.content.Context
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.x.intent.DefaultIntentProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseSessionStoreTest {
    @Test
    fun `the store built as the graph builds it lists the sessions stored in the session database`() {
        val context = RuntimeEnvironment.getApplication()
        // The graph's bindings: the session database (kind 6) on the context, the store (kind 19) on it.
        val store = DefaultScreenTracker.MetroFactory(
            DefaultIntentProvider.MetroFactory(InstanceFactory(context), 6),
            InstanceFactory(CoroutineDispatchers()),
            19,
        ).invoke() as DatabaseSessionStore
        // first() takes the current list, so an empty table must still emit, as an empty list.
        assertEquals(emptyList<SessionData>(), runBlocking { store.sessionsFlow().first() })
        // Bound parameters with a null avatar URL; the expected SessionData keeps that null.
        context.openOrCreateDatabase(SessionDatabase.NAME, Context.MODE_PRIVATE, null).execSQL(
            "INSERT INTO SessionData (userId, userDisplayName, userAvatarUrl) VALUES (?, ?, ?)",
            arrayOf<Any?>("@alice:example.org", "Alice", null),
        )
        assertEquals(listOf(SessionData("@alice:example.org", "Alice", null)), runBlocking { store.sessionsFlow().first() })
    }
}
