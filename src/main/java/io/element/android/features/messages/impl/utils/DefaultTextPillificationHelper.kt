package io.element.android.features.messages.impl.utils

/** Turns the mentions and permalinks in a message's text into pills. */
class DefaultTextPillificationHelper(
    /** Provider of the mention spans. */
    @JvmField val mentionSpanProvider: Any? = null,
    /** Provider of the permalink parser. */
    @JvmField val permalinkParser: Any? = null,
    /** Provider of the room members' profile cache. */
    @JvmField val roomMemberProfilesCache: Any? = null,
)
