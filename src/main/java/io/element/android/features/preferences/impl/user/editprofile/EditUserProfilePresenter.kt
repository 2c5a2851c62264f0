package io.element.android.features.preferences.impl.user.editprofile

/** Names the graph factories nested in it. */
class EditUserProfilePresenter {
    interface Factory {
        class Impl : Factory
    }
}
