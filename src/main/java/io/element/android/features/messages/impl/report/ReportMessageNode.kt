package io.element.android.features.messages.impl.report

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

/** A screen node; LogoutNodeAssistedFactory.Impl id 24 builds it. */
class ReportMessageNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: ReportMessagePresenter.Factory.Impl
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 1) {
                presenterFactory = deps[0] as? Provider<*>
            }
        }

        @JvmField var presenterFactory: Provider<*>? = null
    }
}
