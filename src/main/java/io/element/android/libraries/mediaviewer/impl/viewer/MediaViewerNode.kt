package io.element.android.libraries.mediaviewer.impl.viewer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** The media viewer screen, as the space flow graph names it (a key of its node map). */
class MediaViewerNode(
    @JvmField val buildContext: BuildContext,
    plugins: List<Plugin>,
    /** The node factory the graph passes with its kind: it holds the providers this screen reads. */
    @JvmField val factory: Any?,
) : Node(buildContext, plugins = plugins)
