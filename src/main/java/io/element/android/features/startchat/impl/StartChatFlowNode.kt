package io.element.android.features.startchat.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint

/** A screen node; ShareNodeAssistedFactory.Impl id 17 builds it. */
class StartChatFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    createRoomEntryPoint: DefaultCreateRoomEntryPoint
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 1) {
                createRoomEntryPoint = deps[0] as? Provider<*>
            }
        }

        @JvmField var createRoomEntryPoint: Provider<*>? = null
    }
}
