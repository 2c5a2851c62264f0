package io.element.android.features.preferences.impl.developer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; LabsNodeAssistedFactory.Impl id 4 builds it. */
class DeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: DeveloperSettingsPresenter.Factory.Impl,
    renderer: NoopExtraDeveloperOptionsRenderer
) : Node(buildContext, plugins = plugins)
