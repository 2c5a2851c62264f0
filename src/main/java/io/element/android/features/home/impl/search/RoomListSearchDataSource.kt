package io.element.android.features.home.impl.search

/**
 * Searches the room list.
 */
class RoomListSearchDataSource {
    /** Builds the data source for a search. */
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
