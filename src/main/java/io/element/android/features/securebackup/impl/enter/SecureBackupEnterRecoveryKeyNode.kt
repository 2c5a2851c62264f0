package io.element.android.features.securebackup.impl.enter

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

/** A screen node; ShareNodeAssistedFactory.Impl id 1 builds it. */
class SecureBackupEnterRecoveryKeyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    leaveSpacePresenter: LeaveSpacePresenter
) : Node(buildContext, plugins = plugins)
