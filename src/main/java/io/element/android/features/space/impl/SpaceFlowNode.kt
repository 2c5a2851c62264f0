package io.element.android.features.space.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope

/** A screen node; ShareNodeAssistedFactory.Impl id 11 builds it. */
class SpaceFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    room: JoinedRustRoom,
    spaceService: RustSpaceService,
    spaceComponentFactory: SpaceFlowGraph.Factory,
    createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    changeRoomMemberRolesEntyPoint: DefaultChangeRoomMemberRolesEntyPoint,
    appCoroutineScope: CoroutineScope
) : Node(buildContext, plugins = plugins)
