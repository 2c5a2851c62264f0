package io.element.android.features.lockscreen.impl.setup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager

/** A screen node; LogoutNodeAssistedFactory.Impl id 3 builds it. */
class LockScreenSetupFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    defaultPinCodeManager: DefaultPinCodeManager,
    defaultBiometricAuthenticatorManager: DefaultBiometricAuthenticatorManager
) : Node(buildContext, plugins = plugins)
