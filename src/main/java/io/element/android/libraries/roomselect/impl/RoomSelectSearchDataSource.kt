package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.Provider

/** Names the graph factories nested in it. */
class RoomSelectSearchDataSource {
    interface Factory {
        /** The graph's dependencies for this data source, in the order it passes them. */
        class Impl(vararg val deps: Any?) : Factory
    }
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 2) {
                roomListService = deps[0] as? Provider<*>
                coroutineDispatchers = deps[1] as? Provider<*>
            }
        }

        @JvmField var roomListService: Provider<*>? = null
        @JvmField var coroutineDispatchers: Provider<*>? = null
    }
}
