package io.element.android.libraries.mediaviewer.impl.fileviewer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer

/** A screen node; ShareNodeAssistedFactory.Impl id 27 builds it. */
class FileViewerNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: FileViewerPresenter.Factory.Impl,
    fileViewer: DefaultTextFileViewer
) : Node(buildContext, plugins = plugins)
