package io.element.android.features.userprofile.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; ShareNodeAssistedFactory.Impl id 21 builds it. */
class UserProfileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    analyticsService: AnalyticsService,
    permalinkBuilder: PermalinkBuilder,
    presenterFactory: UserProfilePresenter.Factory.Impl
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 3) {
                analyticsService = deps[0] as? Provider<*>
                permalinkBuilder = deps[1] as? Provider<*>
                presenterFactory = deps[2] as? Provider<*>
            }
        }

        @JvmField var analyticsService: Provider<*>? = null
        @JvmField var permalinkBuilder: Provider<*>? = null
        @JvmField var presenterFactory: Provider<*>? = null
    }
}
