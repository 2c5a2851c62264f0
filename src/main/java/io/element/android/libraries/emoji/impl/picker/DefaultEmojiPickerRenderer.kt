package io.element.android.libraries.emoji.impl.picker

import dev.zacsweers.metro.internal.Factory

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultEmojiPickerRenderer {
    /** The session graph's binding for it: the one object the graph names as `MetroFactory`. */
    object MetroFactory : Factory<DefaultEmojiPickerRenderer> {
        override fun invoke(): DefaultEmojiPickerRenderer = DefaultEmojiPickerRenderer()

        val INSTANCE: MetroFactory get() = this
    }
}
