package io.element.android.features.ftue.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; RootFlowNodeAssistedFactory.Impl id 13 builds it. */
class NotificationsOptInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: NotificationsOptInPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
