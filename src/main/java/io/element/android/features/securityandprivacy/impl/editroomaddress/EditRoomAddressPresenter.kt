package io.element.android.features.securityandprivacy.impl.editroomaddress

/** Names the graph factories nested in it. */
class EditRoomAddressPresenter {
    interface Factory {
        class Impl : Factory
    }
}
