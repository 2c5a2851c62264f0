package io.element.android.features.securebackup.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter

/** A screen node; ShareNodeAssistedFactory.Impl id 4 builds it. */
class SecureBackupRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    logoutPresenter: LogoutPresenter
) : Node(buildContext, plugins = plugins)
