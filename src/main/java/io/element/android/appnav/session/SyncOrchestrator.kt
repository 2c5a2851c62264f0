package io.element.android.appnav.session

import dev.zacsweers.metro.Provider

/** Names the graph factories nested in it. */
class SyncOrchestrator {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        @JvmField var appForegroundStateService: Provider<*>? = null
        @JvmField var networkMonitor: Provider<*>? = null
        @JvmField var dispatchers: Provider<*>? = null
        @JvmField var analyticsService: Provider<*>? = null
    }
}
