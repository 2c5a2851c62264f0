package io.element.android.features.securebackup.impl.disable

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

/** A screen node; LabsNodeAssistedFactory.Impl default id builds it. */
class SecureBackupDisableNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    reportRoomPresenter: ReportRoomPresenter
) : Node(buildContext, plugins = plugins)
