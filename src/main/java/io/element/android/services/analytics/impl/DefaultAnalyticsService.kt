package io.element.android.services.analytics.impl

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.logout.impl.LogoutPresenter

/** Names the graph factories nested in it. */
class DefaultAnalyticsService {
    /** The graph's dependencies for the service, in the order it passes them. */
    @JvmField var deps: Array<out Any?> = emptyArray()

    constructor(vararg deps: Any?) {
        this.deps = deps
    }

    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the dependencies passed before it.
                when (val kind = deps.last()) {
                    0 -> DefaultAnalyticsService(deps[0], deps[1], deps[2], deps[3])
                    2 -> LogoutPresenter(deps[0], deps[1], deps[2], deps[3], kind as Int)
                    else -> io.element.android.x.di.GraphBindings.pending("DefaultAnalyticsService", deps)
                }
            }
        }
    }
}
