package io.element.android.features.lockscreen.impl.unlock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

/** A screen node; LogoutNodeAssistedFactory.Impl id 6 builds it. */
class PinUnlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    impl: PinUnlockPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        @JvmField var presenterFactory: Provider<*>? = null

        constructor()

        /** The graph fills the slots above in their declared order. */
        constructor(p0: Any?) {
            presenterFactory = p0 as Provider<*>?
        }
    }
}
