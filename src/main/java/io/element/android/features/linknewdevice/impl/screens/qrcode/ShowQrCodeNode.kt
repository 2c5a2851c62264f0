package io.element.android.features.linknewdevice.impl.screens.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; RootFlowNodeAssistedFactory.Impl id 24 builds it. */
class ShowQrCodeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ShowQrCodePresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
