package io.element.android.features.reportroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LabsNodeAssistedFactory.Impl id 14 builds it. */
class ReportRoomNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ReportRoomPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
