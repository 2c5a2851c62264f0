package io.element.android.features.space.impl.di

import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

/** The space flow's dependency graph; the space flow node is given its [Factory]. */
interface SpaceFlowGraph : NodeFactoriesBindings {
    /** Creates the space flow's graph for a space's room list. */
    interface Factory {
        fun create(spaceRoomList: RustSpaceRoomList): SpaceFlowGraph
    }
}
