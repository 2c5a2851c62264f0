package io.element.android.features.login.impl.screens.qrcode.intro

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter

/** A screen node; LogoutNodeAssistedFactory.Impl id 17 builds it. */
class QrCodeIntroNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    logoutPresenter: LogoutPresenter
) : Node(buildContext, plugins = plugins)
