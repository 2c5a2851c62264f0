package io.element.android.libraries.matrix.impl

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.x.di.AppBindingContainer

/** Makes the Matrix clients of the sessions. */
class RustMatrixClientFactory(
    /** What it makes clients with (cache directory, app scope, dispatchers, session store, user agent, video compressor, clock, analytics, feature flags, SDK metadata, work scheduler), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
) {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies; its two forms are told apart by the first one's type. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.firstOrNull()) {
                    // The client factory starts with the cache directory.
                    is AppBindingContainer.ProvidesCacheDirectoryMetroFactory -> RustMatrixClientFactory(deps.toList())
                    // The preferences root's presenter starts with the session's client.
                    is dev.zacsweers.metro.internal.InstanceFactory<*> -> CallScreenPresenter(deps.toList())
                    else -> throw IllegalArgumentException("RustMatrixClientFactory has no binding for these dependencies")
                }
            }
        }
    }
}
