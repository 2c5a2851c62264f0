package io.element.android.libraries.mediaviewer.impl.gallery.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint

/** A screen node; ShareNodeAssistedFactory.Impl builds it for any id other than 0 to 28. */
class MediaGalleryFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    mediaViewerEntryPoint: DefaultMediaViewerEntryPoint
) : Node(buildContext, plugins = plugins)
