package io.element.android.features.roomaliasresolver.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom

/** A screen node; LabsNodeAssistedFactory.Impl id 20 builds it. */
class RoomAliasResolverNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    defaultForgetRoom: DefaultForgetRoom
) : Node(buildContext, plugins = plugins)
