package io.element.android.libraries.push.impl.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import io.element.android.libraries.push.impl.db.PushDatabase

/** The push history's database, opened in the app's own file. */
class PushDatabaseImpl(db: SQLiteDatabase) : PushDatabase(db) {
    companion object {
        const val NAME = "push_database.db"

        /** Opens (or creates) the app's push database. */
        fun open(context: Context): PushDatabaseImpl =
            PushDatabaseImpl(context.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null))
    }
}
