package io.element.android.features.createroom.impl.configureroom

/** Names the graph factories nested in it. */
class ConfigureRoomPresenter {
    interface Factory {
        class Impl : Factory
    }
}
