package io.element.android.features.home.impl.search

/**
 * Searches the room list.
 */
class RoomListSearchDataSource {
    /** Builds the data source for a search. */
    interface Factory {
        /** The factory the graph binds. */
        class Impl : Factory
    }
}
