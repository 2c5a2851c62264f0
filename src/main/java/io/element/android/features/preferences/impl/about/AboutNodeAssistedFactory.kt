package io.element.android.features.preferences.impl.about

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.login.impl.screens.qrcode.confirmation.QrCodeConfirmationNode
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode

/** Names the node factory nested in it. */
class AboutNodeAssistedFactory {
    /** The node factory the application graph puts in its node map. */
    class Impl(@JvmField val inSession: Boolean, @JvmField val kind: Int) : AssistedNodeFactory {
        /** The session graph passes the kind alone. */
        constructor(kind: Int) : this(true, kind)

        /** The session graph's about screen: its kind is the id of the app-services holder it passes. */
        constructor(hint: io.element.android.libraries.core.AppServices) : this(true, hint.id)

        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (kind) {
            1 -> DependenciesDetailsNode(buildContext, plugins)
            2 -> CodeConfirmationNode(buildContext, plugins)
            3 -> ErrorNode(buildContext, plugins)
            4 -> RootNode(buildContext, plugins)
            5 -> QrCodeConfirmationNode(buildContext, plugins)
            6 -> EventDebugInfoNode(buildContext, plugins)
            7 -> ResetIdentityRootNode(buildContext, plugins)
            22 -> AboutNode(buildContext, plugins)
            else -> throw IllegalArgumentException("no node of kind $kind")
        }
    }
}
