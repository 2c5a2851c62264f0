package io.element.android.features.preferences.impl.developer

/** Names the graph factories nested in it. */
class DeveloperSettingsPresenter {
    interface Factory {
        class Impl : Factory
    }
}
