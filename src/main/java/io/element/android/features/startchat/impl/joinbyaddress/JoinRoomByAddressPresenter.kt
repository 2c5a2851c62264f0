package io.element.android.features.startchat.impl.joinbyaddress

/** Names the graph factories nested in it. */
class JoinRoomByAddressPresenter {
    interface Factory {
        class Impl : Factory
    }
}
