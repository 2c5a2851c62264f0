package io.element.android.features.securityandprivacy.impl.editroomaddress

/** Names the graph factories nested in it. */
class EditRoomAddressPresenter {
    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this presenter, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
