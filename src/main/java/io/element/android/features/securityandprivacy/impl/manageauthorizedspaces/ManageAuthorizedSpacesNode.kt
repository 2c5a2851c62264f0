package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

/** A screen node; ShareNodeAssistedFactory.Impl id 8 builds it. */
class ManageAuthorizedSpacesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    leaveSpacePresenter: LeaveSpacePresenter
) : Node(buildContext, plugins = plugins)
