package io.element.android.features.login.impl.screens.classic.missingkeybackup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

/** A screen node; LogoutNodeAssistedFactory.Impl id 12 builds it. */
class MissingKeyBackupNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    leaveSpacePresenter: LeaveSpacePresenter
) : Node(buildContext, plugins = plugins)
