package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.Provider

/** Names the graph factories nested in it. */
class RoomSelectNode {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        @JvmField var presenterFactory: Provider<*>? = null
    }
}
