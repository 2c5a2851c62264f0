package io.element.android.features.lockscreen.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager

/** A screen node; LogoutNodeAssistedFactory.Impl id 1 builds it. */
class LockScreenSettingsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    defaultPinCodeManager: DefaultPinCodeManager
) : Node(buildContext, plugins = plugins)
