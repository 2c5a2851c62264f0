/*
 * Wraps an SQLite handle for the push history. Constructing PushDatabase runs its init block,
 * which creates the PushRequest table before the constructor returns. pushRequestQueries shares
 * that same handle, so any insert made after construction finds the table.
 */
package io.element.android.libraries.push.impl.db

import android.database.sqlite.SQLiteDatabase

/**
 * The push history's database; it creates its table when opened.
 */
open class PushDatabase(private val db: SQLiteDatabase) {
    val pushRequestQueries = PushRequestQueries(db)

    init {
        // IF NOT EXISTS makes reopening an existing database file a no-op; eventId, roomId and
        // sessionId stay nullable to match PushRequest.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS PushRequest (pushDate INTEGER NOT NULL, providerInfo TEXT NOT NULL, " +
                "eventId TEXT, roomId TEXT, sessionId TEXT)"
        )
    }
}

/**
 * The push history's statements.
 */
class PushRequestQueries(private val db: SQLiteDatabase) {
    fun insertPushRequest(request: PushRequest) {
        // The bind arguments follow the column order, and null optional fields are stored as SQL
        // NULL.
        db.execSQL(
            "INSERT INTO PushRequest (pushDate, providerInfo, eventId, roomId, sessionId) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any?>(request.pushDate, request.providerInfo, request.eventId, request.roomId, request.sessionId),
        )
    }
}
