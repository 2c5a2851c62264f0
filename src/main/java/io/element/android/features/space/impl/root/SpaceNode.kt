package io.element.android.features.space.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

/** A screen node; ShareNodeAssistedFactory.Impl id 14 builds it. */
class SpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: SpacePresenter,
    matrixClient: RustMatrixClient,
    room: RustSpaceRoomList,
    acceptDeclineInviteView: DefaultAcceptDeclineInviteView
) : Node(buildContext, plugins = plugins)
