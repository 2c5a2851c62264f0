package io.element.android.libraries.sessionstorage.api

import kotlinx.coroutines.flow.Flow

/**
 * A stored session: whose it is, with the user's name and avatar.
 */
data class SessionData(
    val userId: String,
    val userDisplayName: String?,
    val userAvatarUrl: String?,
)

/**
 * The sessions stored on this device.
 */
interface SessionStore {
    fun sessionsFlow(): Flow<List<SessionData>>
}
