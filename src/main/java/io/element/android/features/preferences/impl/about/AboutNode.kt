package io.element.android.features.preferences.impl.about

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** The app's AboutNode, as the session graph names it (a key of its node map). */
class AboutNode(
    @JvmField val buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins = plugins)
