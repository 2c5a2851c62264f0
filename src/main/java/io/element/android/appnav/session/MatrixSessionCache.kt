package io.element.android.appnav.session

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.logout.impl.LogoutPresenter

/** Names the graph factories nested in it. */
class MatrixSessionCache : io.element.android.libraries.matrix.api.MatrixClientProvider {
    /** Provider of the authentication service the cached clients are restored from. */
    @JvmField var authenticationService: Any? = null
    /** The sync orchestrator's assisted factory. */
    @JvmField var syncOrchestratorFactory: Any? = null
    /** Provider of the analytics service. */
    @JvmField var analyticsService: Any? = null

    constructor()

    /** As kind 0's product: the session cache, with what it restores clients from. */
    constructor(authenticationService: Any?, syncOrchestratorFactory: Any?, analyticsService: Any?) {
        this.authenticationService = authenticationService
        this.syncOrchestratorFactory = syncOrchestratorFactory
        this.analyticsService = analyticsService
    }

    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // The binding the kind names, built on the dependencies passed before it.
                when (val kind = deps.last()) {
                    3 -> LogoutPresenter(deps[0], deps[1], deps[2], kind as Int)
                    0 -> MatrixSessionCache(deps[0], deps[1], deps[2])
                    // The roles and permissions presenter (6) and the room member moderation presenter (13), each over
                    // the room, dispatchers and analytics.
                    6, 13 -> LogoutPresenter(deps[0], deps[1], deps[2], kind as Int)
                    else -> io.element.android.x.di.GraphBindings.pending("MatrixSessionCache", deps)
                }
            }
        }
    }
}
