package io.element.android.features.roomdetails.impl

/** Names the graph factories nested in it. */
class RoomDetailsPresenter {
    /**
     * A holder of a presenter's dependencies, which a presenter factory keeps: the room details and
     * the share-location presenters are each built over one.
     */
    class MetroFactory {
        /** The graph's dependencies, in the order it passes them. */
        @JvmField var deps: Array<out Any?> = emptyArray()

        constructor(vararg deps: Any?) {
            this.deps = deps
        }
    }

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
