package io.element.android.libraries.emoji.impl.picker

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultEmojiPickerRenderer
