package io.element.android.features.lockscreen.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

/** A screen node; LogoutNodeAssistedFactory.Impl id 2 builds it. */
class LockScreenSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    rootPresenter: RootPresenter
) : Node(buildContext, plugins = plugins)
