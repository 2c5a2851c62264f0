package io.element.android.emojibasebindings

/**
 * An emoji of the picker, by its characters.
 */
data class Emoji(val unicode: String)
