package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class CommandExecutor {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // Its one binding: the add-room-to-space presenter over the space room list, the space service and the
                // search data source's factory.
                if (deps.size == 3) io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter(*deps)
                else throw IllegalArgumentException("CommandExecutor has no binding for these dependencies")
            }
        }
    }
}
