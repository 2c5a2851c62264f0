package io.element.android.libraries.textcomposer.mentions

/**
 * Formats the text of mentions.
 */
class DefaultMentionSpanFormatter
