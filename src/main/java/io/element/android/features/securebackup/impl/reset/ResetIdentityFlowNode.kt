package io.element.android.features.securebackup.impl.reset

import coil3.ComponentRegistry
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import kotlinx.coroutines.CoroutineScope

/** A screen node; ShareNodeAssistedFactory.Impl id 2 builds it. */
class ResetIdentityFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    baseRegistry: ComponentRegistry.Builder,
    appCoroutineScope: CoroutineScope,
    enterpriseService: DefaultSessionEnterpriseService
) : Node(buildContext, plugins = plugins)
