package io.element.android.features.preferences.impl.blockedusers

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

/** A screen node; LabsNodeAssistedFactory.Impl id 3 builds it. */
class BlockedUsersNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    rootPresenter: RootPresenter
) : Node(buildContext, plugins = plugins)
