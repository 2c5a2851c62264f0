package io.element.android.features.ftue.impl.state

import dev.zacsweers.metro.internal.Factory

/** Tracks the first-time-use steps of the session. */
class DefaultFtueService(
    /** What it tracks them with (session scope, analytics, permission state, lock screen, session verification, session preferences), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
) {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    0 -> DefaultFtueService(deps.dropLast(1))
                    // The logged-in flow's analytics room-list state watcher, on its six providers.
                    1 -> retrofit2.Retrofit(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5])
                    else -> throw IllegalArgumentException("DefaultFtueService has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
