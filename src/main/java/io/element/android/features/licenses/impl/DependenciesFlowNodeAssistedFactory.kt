package io.element.android.features.licenses.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

/** Names the node factory nested in it. */
class DependenciesFlowNodeAssistedFactory {
    /** The node factory the application graph puts in its node map. */
    class Impl(@JvmField val kind: Int = 0) : AssistedNodeFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = DependenciesFlowNode(buildContext, plugins)
    }
}
