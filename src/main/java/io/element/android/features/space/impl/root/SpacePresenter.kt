package io.element.android.features.space.impl.root

import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.libraries.di.merged.TransformScopeImpl

/** Names the graph factories nested in it. */
class SpacePresenter {
    /**
     * The graph's providers for this presenter, in the order it passes them: space room list, space room,
     * client, seen-invites store, join room, accept/decline presenter, session scope, space service.
     */
    @JvmField var deps: Array<out Any?> = emptyArray()

    constructor(vararg deps: Any?) {
        this.deps = deps
    }

    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                if (deps.size == 8 && deps[1] is SendQueues.MetroFactory) {
                    // Kind-less, told apart by its second dependency (the join-room action): the join-room flow's
                    // holder of its eight providers (client, join room, three room-info bindings, accept/decline
                    // presenter, build meta, seen-invites store), in the graph's order.
                    TransformScopeImpl(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5], deps[6], deps[7])
                } else if (deps.size == 8 && (deps[0] as? dev.zacsweers.metro.internal.InstanceFactory<*>)?.invoke() is io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList) {
                    // Kind-less, told apart by its first dependency (the space room list): the space screen's presenter.
                    SpacePresenter(*deps)
                } else if (deps.size == 8 && (deps[0] as? dev.zacsweers.metro.internal.InstanceFactory<*>)?.invoke() is android.content.Context) {
                    // Kind-less, told apart by its first dependency (the app's context): the clear-cache use case.
                    io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5], deps[6], deps[7])
                } else {
                    throw IllegalArgumentException("SpacePresenter has no binding for these dependencies")
                }
            }
        }
    }
}
