package io.element.android.features.login.impl.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

/** A screen node; LogoutNodeAssistedFactory.Impl id 8 builds it, with the app graph itself as [appGraph]. */
class QrCodeLoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    appGraph: Any,
    coroutineDispatchers: CoroutineDispatchers
) : Node(buildContext, plugins = plugins)
