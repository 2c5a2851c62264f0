package io.element.android.libraries.roomselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

/** The room picker screen; it names the graph factories nested in it. */
class RoomSelectNode(
    @JvmField val buildContext: BuildContext,
    plugins: List<Plugin>,
    /** The node factory the graph passes with its kind: it holds the providers this screen reads. */
    @JvmField val factory: Any?,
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
