package io.element.android.features.linknewdevice.impl.screens.scan

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

/** A screen node; RootFlowNodeAssistedFactory.Impl id 26 builds it. */
class ScanQrCodeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: LeaveSpacePresenter
) : Node(buildContext, plugins = plugins)
