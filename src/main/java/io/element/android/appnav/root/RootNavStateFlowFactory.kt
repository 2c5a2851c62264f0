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
                    // The lock-screen settings presenter: config, PIN code manager, lock-screen store, biometric manager, app scope.
                    1 -> io.element.android.appnav.root.RootPresenter(deps[0], deps[1], deps[2], deps[3], 1).also { it.coroutineScope = deps[4] }
                    // The timeline event formatter: strings, the membership, profile-change and state formatters, build meta.
                    2 -> io.element.android.libraries.eventformatter.impl.DefaultTimelineEventFormatter(deps[0], deps[1], deps[2], deps[3], deps[4])
                    else -> throw IllegalArgumentException("RootNavStateFlowFactory has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
