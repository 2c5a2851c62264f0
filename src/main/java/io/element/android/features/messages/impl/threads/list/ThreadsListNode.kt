package io.element.android.features.messages.impl.threads.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

/** A screen node; LogoutNodeAssistedFactory.Impl id 26 builds it. */
class ThreadsListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    rootPresenter: RootPresenter
) : Node(buildContext, plugins = plugins)
