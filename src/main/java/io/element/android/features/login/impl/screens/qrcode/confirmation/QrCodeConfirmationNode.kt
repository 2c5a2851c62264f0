package io.element.android.features.login.impl.screens.qrcode.confirmation

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** The app's QrCodeConfirmationNode, as the session graph names it (a key of its node map). */
class QrCodeConfirmationNode(
    @JvmField val buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins = plugins)
