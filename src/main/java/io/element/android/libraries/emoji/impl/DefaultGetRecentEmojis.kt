package io.element.android.libraries.emoji.impl

/**
 * Gives the emojis the user sent most recently.
 */
class DefaultGetRecentEmojis(
    /** The session's client (its provider) the recent emojis are read from. */
    @JvmField val client: Any? = null,
    /** Provider of the coroutine dispatchers. */
    @JvmField val dispatchers: Any? = null,
    /** The session's coroutine scope factory. */
    @JvmField val sessionCoroutineScope: Any? = null,
)
