package io.element.android.x.di

import dev.zacsweers.metro.Provider
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

/**
 * The graph of one joined room of a session: the room's own bindings, read by the space flow's
 * graph, which this room graph creates for a space room list.
 */
internal class RoomGraphImpl(
    internal val sessionGraphImpl: SessionGraphImpl,
    internal val joinedRoomInstance: JoinedRustRoom?,
) : SpaceFlowGraph.Factory {
    internal val baseRoomInstance: BaseRoom = joinedRoomInstance!!.baseRoom
    //PROVIDERS

    override fun create(spaceRoomList: RustSpaceRoomList): SpaceFlowGraph = SpaceFlowGraphImpl(this, spaceRoomList)
}
