package io.element.android.features.home.impl.roomlist

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings

/** Names the binding factory the session graph builds for the room list. */
class RoomListPresenter {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { GraphBindings.pending("RoomListPresenter", deps) }
        }
    }
}
