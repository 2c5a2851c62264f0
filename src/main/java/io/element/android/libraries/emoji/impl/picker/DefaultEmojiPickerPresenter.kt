package io.element.android.libraries.emoji.impl.picker

/**
 * Presents the emoji picker.
 */
class DefaultEmojiPickerPresenter {
    /** Builds the presenter with its assisted arguments. */
    interface Factory {
        /** The factory the graph binds. */
        class Impl : Factory
    }
}
