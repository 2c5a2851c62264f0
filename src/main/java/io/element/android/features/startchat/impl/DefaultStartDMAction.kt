package io.element.android.features.startchat.impl

/**
 * Starts a direct chat with a user, or opens the one that exists.
 */
class DefaultStartDMAction(
    /** The session's client (its provider) the chat is found or created with. */
    @JvmField val client: Any? = null,
    /** Provider of the analytics service the start is reported to. */
    @JvmField val analyticsService: Any? = null,
    /** The session's enterprise service factory. */
    @JvmField val sessionEnterpriseService: Any? = null,
)
