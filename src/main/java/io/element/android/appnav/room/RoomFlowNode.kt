package io.element.android.appnav.room

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.libraries.core.KindToken
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; RootFlowNodeAssistedFactory.Impl id 5 builds it. */
class RoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    matrixClient: RustMatrixClient,
    joinRoomEntryPoint: DefaultJoinRoomEntryPoint,
    loadClass: KindToken,
    call: retrofit2.`OkHttpCall$1`,
    analyticsService: AnalyticsService
) : Node(buildContext, plugins = plugins)
