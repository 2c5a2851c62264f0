package io.element.android.features.preferences.impl.analytics

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LabsNodeAssistedFactory.Impl id 2 builds it. */
class AnalyticsSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    analyticsSettingsPresenter: AnalyticsSettingsPresenter
) : Node(buildContext, plugins = plugins)
