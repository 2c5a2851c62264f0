package io.element.android.features.viewfolder.impl.file

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; ShareNodeAssistedFactory.Impl id 24 builds it. */
class ViewFileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ViewFilePresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
