package io.element.android.features.forward.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

/** A screen node; RootFlowNodeAssistedFactory.Impl id 11 builds it. */
class ForwardMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ForwardMessagesPresenter.Factory.Impl,
    roomSelectEntryPoint: DefaultRoomSelectEntryPoint
) : Node(buildContext, plugins = plugins)
