package io.element.android.features.preferences.impl.developer.appsettings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer

/** A screen node; LabsNodeAssistedFactory.Impl id 5 builds it. */
class AppDeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    appDeveloperSettingsPresenter: AppDeveloperSettingsPresenter,
    noopExtraDeveloperOptionsRenderer: NoopExtraDeveloperOptionsRenderer
) : Node(buildContext, plugins = plugins)
