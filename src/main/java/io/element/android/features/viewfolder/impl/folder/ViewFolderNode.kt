package io.element.android.features.viewfolder.impl.folder

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** A screen node; ShareNodeAssistedFactory.Impl id 25 builds it. */
class ViewFolderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ViewFolderPresenter.Factory.Impl
) : Node(buildContext, plugins = plugins)
