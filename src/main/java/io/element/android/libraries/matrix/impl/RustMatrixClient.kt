@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package io.element.android.libraries.matrix.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ContextScope

class RustMatrixClient : io.element.android.libraries.matrix.api.MatrixClient {
    // The session the client is signed in to, and the scope its work runs in.
    @JvmField var sessionId: String? = null
    @JvmField var sessionCoroutineScope: ContextScope? = null

    /** The session's encryption service, one per client. */
    val encryptionService by lazy { io.element.android.libraries.matrix.impl.encryption.RustEncryptionService() }

    /** The session's space service, one per client. */
    val spaceService by lazy { io.element.android.libraries.matrix.impl.spaces.RustSpaceService() }

    /** The session's room list service, one per client. */
    val roomListService by lazy { io.element.android.libraries.matrix.impl.roomlist.RustRoomListService() }

    /** The session's sync service, one per client. */
    val syncService by lazy { io.element.android.libraries.matrix.impl.sync.RustSyncService() }

    /** The session's verification service, one per client. */
    val sessionVerificationService by lazy { io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService() }

    /** The session's notification settings service, one per client. */
    val notificationSettingsService by lazy { io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService() }

    /** The session's media preview service, one per client. */
    val mediaPreviewService by lazy { io.element.android.libraries.matrix.impl.media.RustMediaPreviewService() }

    /** The session's media loader, one per client. */
    val matrixMediaLoader by lazy { io.element.android.libraries.matrix.impl.media.RustMediaLoader() }

    constructor()

    constructor(sessionId: String, sessionCoroutineScope: CoroutineScope) {
        this.sessionId = sessionId
        this.sessionCoroutineScope = ContextScope(sessionCoroutineScope.coroutineContext)
    }

    /** The signed-in user's profile: the session's user until the profile is fetched. */
    override val userProfile: kotlinx.coroutines.flow.StateFlow<io.element.android.libraries.matrix.api.user.MatrixUser> by lazy {
        kotlinx.coroutines.flow.MutableStateFlow(
            io.element.android.libraries.matrix.api.user.MatrixUser(io.element.android.libraries.matrix.api.core.UserId(sessionId.orEmpty())),
        )
    }
}
