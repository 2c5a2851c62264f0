@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package io.element.android.libraries.matrix.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ContextScope

class RustMatrixClient {
    // The session the client is signed in to, and the scope its work runs in.
    @JvmField var sessionId: String? = null
    @JvmField var sessionCoroutineScope: ContextScope? = null

    /** The session's encryption service, one per client. */
    val encryptionService by lazy { io.element.android.libraries.matrix.impl.encryption.RustEncryptionService() }

    /** The session's sync service, one per client. */
    val syncService by lazy { io.element.android.libraries.matrix.impl.sync.RustSyncService() }

    constructor()

    constructor(sessionId: String, sessionCoroutineScope: CoroutineScope) {
        this.sessionId = sessionId
        this.sessionCoroutineScope = ContextScope(sessionCoroutineScope.coroutineContext)
    }
}
