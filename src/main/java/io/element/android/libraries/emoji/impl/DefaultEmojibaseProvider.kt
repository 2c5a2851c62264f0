package io.element.android.libraries.emoji.impl

/** The app's DefaultEmojibaseProvider, as the application graph names it. */
class DefaultEmojibaseProvider
