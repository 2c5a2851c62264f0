package io.element.android.features.share.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

/** A screen node; ShareNodeAssistedFactory.Impl id 0 builds it. */
class ShareNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: SharePresenter.Factory.Impl,
    roomSelectEntryPoint: DefaultRoomSelectEntryPoint
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 2) {
                presenterFactory = deps[0] as? Provider<*>
                roomSelectEntryPoint = deps[1] as? Provider<*>
            }
        }

        @JvmField var presenterFactory: Provider<*>? = null
        @JvmField var roomSelectEntryPoint: Provider<*>? = null
    }
}
