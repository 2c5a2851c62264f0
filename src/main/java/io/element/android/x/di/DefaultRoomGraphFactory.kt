package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

/**
 * Makes the room graphs of one session: each room graph reads the session's bindings through
 * [sessionGraph].
 */
class DefaultRoomGraphFactory internal constructor(internal val sessionGraph: SessionGraphImpl) {
    /** The room graph of a joined room of this session. */
    internal fun create(room: JoinedRustRoom): RoomGraphImpl = RoomGraphImpl(sessionGraph, room, room.baseRoom)

    /** The binding the session graph hands out: a room-graph factory over the given session graph. */
    class MetroFactory(private val sessionGraph: Provider<out SessionGraph>) : Factory<DefaultRoomGraphFactory> {
        override fun invoke(): DefaultRoomGraphFactory = DefaultRoomGraphFactory(sessionGraph() as SessionGraphImpl)
    }
}
