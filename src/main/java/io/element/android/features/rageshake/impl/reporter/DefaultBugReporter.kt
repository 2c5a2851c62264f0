package io.element.android.features.rageshake.impl.reporter

/**
 * Sends bug reports.
 */
class DefaultBugReporter {
    /**
     * What it reports with, in the graph's order: context, app scope, screenshot holder, crash data
     * store, dispatchers, HTTP client, user agent, session store, build meta, report URL, SDK
     * metadata, session cache and tracing service.
     */
    @JvmField var deps: List<Any?> = emptyList()

    constructor()

    constructor(deps: List<Any?>) {
        this.deps = deps
    }

    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : dev.zacsweers.metro.internal.Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory { if (deps.size == 13) DefaultBugReporter(deps.toList()) else throw IllegalArgumentException("DefaultBugReporter.MetroFactory has no binding for these dependencies") }
        }
    }
}
