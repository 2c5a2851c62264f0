package io.element.android.features.linknewdevice.impl.screens.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

/** A screen node; RootFlowNodeAssistedFactory.Impl id 25 builds it. */
class LinkNewDeviceRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: ReportRoomPresenter
) : Node(buildContext, plugins = plugins)
