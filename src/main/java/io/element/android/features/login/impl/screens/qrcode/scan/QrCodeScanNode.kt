package io.element.android.features.login.impl.screens.qrcode.scan

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

/** A screen node; LogoutNodeAssistedFactory.Impl id 18 builds it. */
class QrCodeScanNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    rootPresenter: RootPresenter
) : Node(buildContext, plugins = plugins)
