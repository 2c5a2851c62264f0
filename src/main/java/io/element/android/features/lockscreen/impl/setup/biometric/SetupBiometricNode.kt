package io.element.android.features.lockscreen.impl.setup.biometric

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

/** A screen node; LogoutNodeAssistedFactory.Impl id 4 builds it. */
class SetupBiometricNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    reportRoomPresenter: ReportRoomPresenter
) : Node(buildContext, plugins = plugins)
