package io.element.android.features.login.impl.screens.chooseaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter

/** A screen node; LogoutNodeAssistedFactory.Impl id 9 builds it. */
class ChooseAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    analyticsSettingsPresenter: AnalyticsSettingsPresenter
) : Node(buildContext, plugins = plugins)
