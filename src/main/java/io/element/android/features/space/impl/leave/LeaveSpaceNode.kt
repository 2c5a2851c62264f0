package io.element.android.features.space.impl.leave

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

/** A screen node; ShareNodeAssistedFactory.Impl id 13 builds it. */
class LeaveSpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    matrixClient: RustMatrixClient,
    room: JoinedRustRoom,
    presenterFactory: LeaveSpacePresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
