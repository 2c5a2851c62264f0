package io.element.android.features.preferences.impl.location

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

/** A screen node; LabsNodeAssistedFactory.Impl id 6 builds it. */
class LocationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    reportRoomPresenter: ReportRoomPresenter
) : Node(buildContext, plugins = plugins)
