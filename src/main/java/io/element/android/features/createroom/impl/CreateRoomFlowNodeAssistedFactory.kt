package io.element.android.features.createroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

/** The app's CreateRoomFlowNodeAssistedFactory, as the session graph names it. */
class CreateRoomFlowNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies; it creates the CreateRoomFlowNode. */
    class Impl(vararg val deps: Any?) : AssistedNodeFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = CreateRoomFlowNode(buildContext, plugins)
    }
}
