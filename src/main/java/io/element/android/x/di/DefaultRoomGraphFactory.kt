package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/**
 * Makes the room graphs of one session: each room graph reads the session's bindings through
 * [sessionGraph] (the room graph itself comes with the room screens).
 */
class DefaultRoomGraphFactory internal constructor(internal val sessionGraph: SessionGraphImpl) {
    /** The binding the session graph hands out: a room-graph factory over the given session graph. */
    class MetroFactory(private val sessionGraph: Provider<out SessionGraph>) : Factory<DefaultRoomGraphFactory> {
        override fun invoke(): DefaultRoomGraphFactory = DefaultRoomGraphFactory(sessionGraph() as SessionGraphImpl)
    }
}
