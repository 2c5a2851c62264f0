package io.element.android.features.preferences.impl.media

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter

/** A screen node; LabsNodeAssistedFactory.Impl id 7 builds it. */
class MediaSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    logoutPresenter: LogoutPresenter
) : Node(buildContext, plugins = plugins)
