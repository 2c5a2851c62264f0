package io.element.android.libraries.textcomposer.mentions

/**
 * The colours of mentions.
 */
class MentionSpanTheme(
    /** The session's own user, whose mentions are coloured apart. */
    @JvmField val currentUserId: io.element.android.libraries.matrix.api.core.UserId,
)
