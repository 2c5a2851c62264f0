package io.element.android.features.login.impl.screens.classic

import androidx.room.concurrent.FileLock
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LogoutNodeAssistedFactory.Impl id 10 builds it. */
class ClassicFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    fileLock: FileLock
) : Node(buildContext, plugins = plugins)
