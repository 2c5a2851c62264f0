package io.element.android.features.space.impl.addroom

/** Names the graph factories nested in it. */
class AddRoomToSpaceSearchDataSource {
    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this data source, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
