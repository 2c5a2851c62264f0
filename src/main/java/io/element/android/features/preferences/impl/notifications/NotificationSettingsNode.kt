package io.element.android.features.preferences.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LabsNodeAssistedFactory.Impl id 9 builds it. */
class NotificationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    notificationSettingsPresenter: NotificationSettingsPresenter
) : Node(buildContext, plugins = plugins)
