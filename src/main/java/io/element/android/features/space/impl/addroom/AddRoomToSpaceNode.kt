package io.element.android.features.space.impl.addroom

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; ShareNodeAssistedFactory.Impl id 12 builds it. */
class AddRoomToSpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    addRoomToSpacePresenter: AddRoomToSpacePresenter
) : Node(buildContext, plugins = plugins)
