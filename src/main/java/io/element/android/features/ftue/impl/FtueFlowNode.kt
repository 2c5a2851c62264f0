package io.element.android.features.ftue.impl

import androidx.room.TransactionElement
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint

/** A screen node; RootFlowNodeAssistedFactory.Impl id 12 builds it. */
class FtueFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    ftueService: DefaultFtueService,
    elementKey: TransactionElement.Key,
    lockScreenEntryPoint: DefaultLockScreenEntryPoint
) : Node(buildContext, plugins = plugins)
