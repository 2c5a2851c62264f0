package io.element.android.libraries.textcomposer.mentions

import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

/**
 * Builds the spans that show mentions.
 */
class MentionSpanProvider(@JvmField val permalinkParser: DefaultPermalinkParser, @JvmField val mentionSpanFormatter: DefaultMentionSpanFormatter, @JvmField val mentionSpanTheme: MentionSpanTheme)
