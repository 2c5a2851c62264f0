package io.element.android.libraries.textcomposer.mentions

/**
 * Formats the text of mentions.
 */
class DefaultMentionSpanFormatter(
    /** The room's member profiles cache. */
    @JvmField val roomMemberProfilesCache: Any? = null,
    /** The room names cache. */
    @JvmField val roomNamesCache: Any? = null,
)
