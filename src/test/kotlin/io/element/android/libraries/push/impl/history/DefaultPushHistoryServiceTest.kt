/*
 * Builds the push history service from factories as the graph would and checks that a request
 * written through it lands in the SQLite file named PushDatabaseImpl.NAME in the app's context.
 * The database factory goes to the history factory unevaluated, as a factory rather than a built
 * database.
 */
package io.element.android.libraries.push.impl.history

import android.content.Context
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.push.impl.db.PushRequest
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultPushHistoryServiceTest {
    @Test
    fun `the push history built as the graph builds it writes into the app's push database file`() {
        val context = RuntimeEnvironment.getApplication()
        // The graph's bindings: the push database (VideoCompressor 28) on the context, the history (MatrixSessionCache 17) on it.
        val database = VideoCompressor.MetroFactory(InstanceFactory(context), 28)
        // The second factory argument is null, and the cast requires kind 17 to build a
        // DefaultPushHistoryService.
        val service = MatrixSessionCache.MetroFactory(database, null, InstanceFactory(context), 17).invoke() as DefaultPushHistoryService
        service.pushDatabase.pushRequestQueries.insertPushRequest(PushRequest(7, "fcm", "\$e", "!r", "s"))
        // Reading the file through Android's SQLite API rather than through the service shows the
        // row reached the named database with pushDate 7 and providerInfo "fcm".
        context.openOrCreateDatabase(PushDatabaseImpl.NAME, Context.MODE_PRIVATE, null)
            .rawQuery("SELECT pushDate, providerInfo FROM PushRequest", null).use { c ->
                c.moveToNext()
                assertEquals(7L to "fcm", c.getLong(0) to c.getString(1))
            }
    }
}
