package io.element.android.features.securebackup.impl.reset.password

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

/** A screen node; ShareNodeAssistedFactory.Impl id 3 builds it. */
class ResetIdentityPasswordNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    coroutineDispatchers: CoroutineDispatchers
) : Node(buildContext, plugins = plugins)
