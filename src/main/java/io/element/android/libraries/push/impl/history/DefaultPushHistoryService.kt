package io.element.android.libraries.push.impl.history

import io.element.android.libraries.push.impl.db.PushDatabase

/**
 * Keeps the history of the pushes received.
 */
class DefaultPushHistoryService(val pushDatabase: PushDatabase)
