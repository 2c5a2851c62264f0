package io.element.android.features.poll.impl.create

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LogoutNodeAssistedFactory.Impl id 27 builds it. */
class CreatePollNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: CreatePollPresenter.Factory.Impl,
    analyticsService: AnalyticsService
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 2) {
                presenterFactory = deps[0] as? Provider<*>
                analyticsService = deps[1] as? Provider<*>
            }
        }

        @JvmField var presenterFactory: Provider<*>? = null
        @JvmField var analyticsService: Provider<*>? = null
    }
}
