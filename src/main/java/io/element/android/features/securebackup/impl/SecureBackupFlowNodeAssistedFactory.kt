package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

/** The app's SecureBackupFlowNodeAssistedFactory, as the session graph names it. */
class SecureBackupFlowNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies; it creates the SecureBackupFlowNode. */
    class Impl(vararg val deps: Any?) : AssistedNodeFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = SecureBackupFlowNode(buildContext, plugins, deps[0] as SecureBackupFlowNode.MetroFactory)
    }
}
