package io.element.android.libraries.textcomposer.mentions

/** Updates the mention spans of a text: its span formatter and theme, and the room's member profile and room name caches. */
class MentionSpanUpdater(
    @JvmField val formatter: Any?,
    @JvmField val theme: Any?,
    @JvmField val roomMemberProfilesCache: Any?,
    @JvmField val roomNamesCache: Any?,
)
