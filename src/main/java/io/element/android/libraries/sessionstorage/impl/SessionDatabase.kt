package io.element.android.libraries.sessionstorage.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import io.element.android.libraries.sessionstorage.api.SessionData

/**
 * The database of the sessions stored on this device; it creates its table when opened.
 */
class SessionDatabase(private val db: SQLiteDatabase) {
    val sessionDataQueries = SessionDataQueries(db)

    init {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS SessionData (userId TEXT NOT NULL PRIMARY KEY, userDisplayName TEXT, userAvatarUrl TEXT)"
        )
    }

    companion object {
        const val NAME = "session_database.db"

        /** Opens (or creates) the app's session database. */
        fun open(context: Context): SessionDatabase =
            SessionDatabase(context.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null))
    }
}

/**
 * The session database's statements.
 */
class SessionDataQueries(private val db: SQLiteDatabase) {
    /** Every stored session. */
    fun selectAll(): List<SessionData> =
        db.rawQuery("SELECT userId, userDisplayName, userAvatarUrl FROM SessionData", null).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(SessionData(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                }
            }
        }
}
