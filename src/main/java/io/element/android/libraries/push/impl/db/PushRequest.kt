package io.element.android.libraries.push.impl.db

/**
 * A push received, as the push history keeps it.
 */
data class PushRequest(
    val pushDate: Long,
    val providerInfo: String,
    val eventId: String?,
    val roomId: String?,
    val sessionId: String?,
)
