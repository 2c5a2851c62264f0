package io.element.android.features.login.impl.screens.qrcode.error

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.meta.BuildMeta

/** A screen node; LogoutNodeAssistedFactory.Impl id 16 builds it. */
class QrCodeErrorNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    buildMeta: BuildMeta
) : Node(buildContext, plugins = plugins)
