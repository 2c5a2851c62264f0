package io.element.android.appnav.root

import dev.zacsweers.metro.internal.Factory

/** Names the graph factories nested in it. */
class RootNavStateFlowFactory {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    0 -> io.element.android.libraries.di.merged.RulerTrackingMap(*deps.copyOf(deps.size - 1))
                    else -> io.element.android.x.di.GraphBindings.pending("RootNavStateFlowFactory", deps)
                }
            }
        }
    }
}
