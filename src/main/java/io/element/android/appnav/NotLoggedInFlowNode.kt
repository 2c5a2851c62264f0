package io.element.android.appnav

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher

/** A screen node; RootFlowNodeAssistedFactory.Impl id 3 builds it. */
class NotLoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    loginEntryPoint: DefaultLoginEntryPoint,
    imageLoaderHolder: DefaultImageLoaderHolder,
    analyticsColdStartWatcher: DefaultAnalyticsColdStartWatcher
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 2) {
                imageLoaderHolder = deps[0] as? Provider<*>
                analyticsColdStartWatcher = deps[1] as? Provider<*>
            }
        }

        @JvmField var imageLoaderHolder: Provider<*>? = null
        @JvmField var analyticsColdStartWatcher: Provider<*>? = null
    }
}
