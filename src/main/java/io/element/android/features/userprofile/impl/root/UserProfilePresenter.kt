package io.element.android.features.userprofile.impl.root

/**
 * Presents a user's profile.
 */
class UserProfilePresenter {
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
