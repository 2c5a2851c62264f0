package io.element.android.features.poll.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.CreatePollPresenter

/** A screen node; LogoutNodeAssistedFactory.Impl default id builds it. */
class PollHistoryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    createPollPresenter: CreatePollPresenter
) : Node(buildContext, plugins = plugins)
