package io.element.android.features.roomdetails.impl

/** Names the graph factories nested in it. */
class RoomDetailsPresenter {
    interface Factory {
        class Impl : Factory
    }
}
