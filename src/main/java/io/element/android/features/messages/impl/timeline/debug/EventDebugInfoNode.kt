package io.element.android.features.messages.impl.timeline.debug

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A timeline event's debug details; AboutNodeAssistedFactory.Impl kind 6 builds it. */
class EventDebugInfoNode(
    @JvmField val buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins = plugins)
