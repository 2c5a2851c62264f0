package io.element.android.features.messages.impl.customreaction

/** Presents the emoji picker for a custom reaction, with the recently used emojis first. */
class CustomReactionPresenter(
    /** Provider of the emojibase provider. */
    @JvmField val emojibaseProvider: Any? = null,
    /** The recent emojis getter factory. */
    @JvmField val getRecentEmojis: Any? = null,
)
