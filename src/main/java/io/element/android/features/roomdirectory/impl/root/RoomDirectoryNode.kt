package io.element.android.features.roomdirectory.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

/** A screen node; LabsNodeAssistedFactory.Impl id 28 builds it. */
class RoomDirectoryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    reportRoomPresenter: ReportRoomPresenter
) : Node(buildContext, plugins = plugins)
