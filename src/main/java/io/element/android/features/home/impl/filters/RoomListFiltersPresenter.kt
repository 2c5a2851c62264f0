package io.element.android.features.home.impl.filters

import dev.zacsweers.metro.internal.Factory

/**
 * Presents the filters of the room list.
 */
class RoomListFiltersPresenter {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    // The local-network classifier that the local-network permission advisor asks.
                    1 -> io.element.android.libraries.core.AppServices(1)
                    else -> throw IllegalArgumentException("RoomListFiltersPresenter has no binding of kind ${deps.last()}")
                }
            }

            /** The session and QR graphs write the app graph's kind-1 binding (the local-network classifier) as `(false)`. */
            operator fun invoke(@Suppress("UNUSED_PARAMETER") asKind1: Boolean): MetroFactory = invoke(1)
        }
    }
}
