package io.element.android.libraries.roomselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode

/** The app's RoomSelectNodeAssistedFactory, as the session graph names it. */
class RoomSelectNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies: the kind, then the node factory holding the screen's providers. */
    class Impl(vararg val deps: Any?) : AssistedNodeFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (deps[0]) {
            0 -> RoomSelectNode(buildContext, plugins, deps[1])
            1 -> MediaViewerNode(buildContext, plugins, deps[1])
            2 -> TroubleshootNotificationsNode(buildContext, plugins, deps[1])
            3 -> PushHistoryNode(buildContext, plugins, deps[1])
            else -> throw IllegalArgumentException("no node of kind ${deps[0]}")
        }
    }
}
