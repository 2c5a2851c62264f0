package io.element.android.features.preferences.impl.notifications.edit

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LabsNodeAssistedFactory.Impl id 10 builds it. */
class EditDefaultNotificationSettingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: EditDefaultNotificationSettingPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
