package io.element.android.features.securityandprivacy.impl.editroomaddress

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; ShareNodeAssistedFactory.Impl id 7 builds it. */
class EditRoomAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: EditRoomAddressPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
