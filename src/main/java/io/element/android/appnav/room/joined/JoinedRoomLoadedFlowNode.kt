package io.element.android.appnav.room.joined

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.di.DefaultRoomGraphFactory
import kotlinx.coroutines.CoroutineScope

/** A screen node; RootFlowNodeAssistedFactory.Impl id 7 builds it. */
class JoinedRoomLoadedFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    messagesEntryPoint: DefaultMessagesEntryPoint,
    roomDetailsEntryPoint: DefaultRoomDetailsEntryPoint,
    spaceEntryPoint: DefaultSpaceEntryPoint,
    forwardEntryPoint: DefaultForwardEntryPoint,
    appNavigationStateService: DefaultAppNavigationStateService,
    coroutineScope: CoroutineScope,
    matrixClient: RustMatrixClient,
    activeRoomsHolder: DefaultActiveRoomsHolder,
    analyticsService: AnalyticsService,
    roomGraphFactory: DefaultRoomGraphFactory
) : Node(buildContext, plugins = plugins)
