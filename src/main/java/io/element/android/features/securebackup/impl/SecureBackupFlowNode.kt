package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** The app's SecureBackupFlowNode, as the session graph names it (a key of its node map). */
class SecureBackupFlowNode(
    @JvmField val buildContext: BuildContext,
    plugins: List<Plugin>,
    @JvmField val factory: MetroFactory,
) : Node(buildContext, plugins = plugins) {
    /** The holder of the providers its node factory reads (none). */
    class MetroFactory
}
