package io.element.android.libraries.emoji.impl

/** The app's DefaultEmojibaseProvider, as the application graph names it. */
class DefaultEmojibaseProvider(
    /** The application context (its provider) the emoji base is read with. */
    @JvmField val context: Any? = null,
    /** Provider of the coroutine dispatchers. */
    @JvmField val dispatchers: Any? = null,
    /** Provider of the app's coroutine scope. */
    @JvmField val appCoroutineScope: Any? = null,
)
