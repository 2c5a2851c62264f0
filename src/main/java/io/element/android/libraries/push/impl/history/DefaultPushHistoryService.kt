package io.element.android.libraries.push.impl.history

import io.element.android.libraries.push.impl.db.PushDatabase

/**
 * Keeps the history of the pushes received.
 */
class DefaultPushHistoryService(
    val pushDatabase: PushDatabase,
    /** The system clock factory the pushes are dated with. */
    @JvmField val clock: Any? = null,
    /** The application context (its provider). */
    @JvmField val context: Any? = null,
)
