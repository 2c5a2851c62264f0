package io.element.android.features.messages.impl.actionlist

import io.element.android.x.di.GraphBindings

/** Names the graph factories nested in it. */
class DefaultActionListPresenter {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { GraphBindings.pending("DefaultActionListPresenter", deps) }
        }
    }
    interface Factory {
        class Impl : Factory
    }
}
