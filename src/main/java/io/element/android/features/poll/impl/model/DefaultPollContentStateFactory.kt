package io.element.android.features.poll.impl.model

/**
 * Builds the state of a poll.
 */
class DefaultPollContentStateFactory(
    /** The session's client (the poll's own user). */
    @JvmField val client: Any? = null,
)
