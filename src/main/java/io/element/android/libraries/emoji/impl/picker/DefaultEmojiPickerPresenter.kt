package io.element.android.libraries.emoji.impl.picker

/**
 * Presents the emoji picker.
 */
class DefaultEmojiPickerPresenter {
    /** Builds the presenter with its assisted arguments. */
    interface Factory {
        /** The factory the graph binds. */
        class Impl : Factory {
            /** The graph's dependencies for this presenter, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
