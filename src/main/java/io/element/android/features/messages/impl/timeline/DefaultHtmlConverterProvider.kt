package io.element.android.features.messages.impl.timeline

/**
 * A mention as the timeline and the composer show it: the text, and who or what it names.
 */
data class MentionSpan(val text: String, val target: String)

/**
 * Makes the spans of mentions: user and room links get one, other links none.
 */
class MentionSpanProvider {
    fun getMentionSpanFor(text: String, url: String): MentionSpan? {
        val target = url.substringAfter("https://matrix.to/#/", "").substringBefore("?")
        return if (target.startsWith("@") || target.startsWith("#") || target.startsWith("!")) MentionSpan(text, target) else null
    }

    fun createEveryoneMentionSpan(): MentionSpan = MentionSpan("@room", "@room")
}

/**
 * Provides what converting HTML messages needs, such as the spans of mentions.
 */
class DefaultHtmlConverterProvider(val mentionSpanProvider: MentionSpanProvider = MentionSpanProvider())
