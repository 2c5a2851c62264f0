package io.element.android.appnav.session

import dev.zacsweers.metro.Provider

/** Names the graph factories nested in it. */
class SyncOrchestrator {
    /** The assisted factory the graph builds. */
    interface Factory {
        /** Built by the graph with its dependencies, in the order it passes them. */
        class Impl(vararg deps: Any?) : Factory {
            @JvmField val deps: Array<out Any?> = deps
        }
    }

    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 4) {
                appForegroundStateService = deps[0] as? Provider<*>
                networkMonitor = deps[1] as? Provider<*>
                dispatchers = deps[2] as? Provider<*>
                analyticsService = deps[3] as? Provider<*>
            }
        }

        @JvmField var appForegroundStateService: Provider<*>? = null
        @JvmField var networkMonitor: Provider<*>? = null
        @JvmField var dispatchers: Provider<*>? = null
        @JvmField var analyticsService: Provider<*>? = null
    }
}
