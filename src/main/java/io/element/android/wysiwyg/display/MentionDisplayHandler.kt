package io.element.android.wysiwyg.display

/**
 * How the rich-text editor shows a mention: as the default pill, or with a custom span.
 */
sealed interface TextDisplay {
    data class Custom(val customSpan: Any) : TextDisplay
    data object Pill : TextDisplay
}

interface MentionDisplayHandler {
    fun resolveMentionDisplay(text: String, url: String): TextDisplay
    fun resolveAtRoomMentionDisplay(): TextDisplay
}
