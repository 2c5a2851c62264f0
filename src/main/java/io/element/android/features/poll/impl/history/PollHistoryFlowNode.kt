package io.element.android.features.poll.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint

/** A screen node; LogoutNodeAssistedFactory.Impl id 28 builds it. */
class PollHistoryFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    defaultCreatePollEntryPoint: DefaultCreatePollEntryPoint
) : Node(buildContext, plugins = plugins)
