package io.element.android.features.startchat.impl.joinbyaddress

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; ShareNodeAssistedFactory.Impl id 18 builds it. */
class JoinRoomByAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: JoinRoomByAddressPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
