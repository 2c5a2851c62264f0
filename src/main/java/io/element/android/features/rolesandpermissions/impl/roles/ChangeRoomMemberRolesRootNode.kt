package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.x.di.DefaultRoomGraphFactory

/** A screen node; LabsNodeAssistedFactory.Impl id 18 builds it. */
class ChangeRoomMemberRolesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    roomGraphFactory: DefaultRoomGraphFactory
) : Node(buildContext, plugins = plugins)
