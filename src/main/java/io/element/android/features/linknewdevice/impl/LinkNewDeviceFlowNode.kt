package io.element.android.features.linknewdevice.impl

import androidx.lifecycle.WeakReference
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import kotlinx.coroutines.CoroutineScope

/** A screen node; RootFlowNodeAssistedFactory.Impl id 21 builds it. */
class LinkNewDeviceFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    coroutineScope: CoroutineScope,
    linkNewMobileHandler: LinkNewMobileHandler,
    linkNewDesktopHandler: LinkNewDesktopHandler,
    sessionEnterpriseService: DefaultSessionEnterpriseService,
    reference: WeakReference
) : Node(buildContext, plugins = plugins)
