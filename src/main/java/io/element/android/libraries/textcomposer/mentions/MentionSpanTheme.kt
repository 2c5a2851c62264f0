package io.element.android.libraries.textcomposer.mentions

/**
 * The colours of mentions.
 */
class MentionSpanTheme
