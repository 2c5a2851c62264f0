package io.element.android.features.userprofile.impl.root

/**
 * Presents a user's profile.
 */
class UserProfilePresenter {
    /** Builds the presenter with its assisted arguments. */
    interface Factory {
        /** The factory the graph binds. */
        class Impl : Factory
    }
}
