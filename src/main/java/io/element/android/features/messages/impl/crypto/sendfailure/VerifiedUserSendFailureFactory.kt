package io.element.android.features.messages.impl.crypto.sendfailure

/**
 * Tells why a message to a verified user failed.
 */
class VerifiedUserSendFailureFactory(
    /** The joined room the message was sent in. */
    @JvmField val room: Any? = null,
)
