package io.element.android.features.securebackup.impl.reset.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** The app's ResetIdentityRootNode, as the session graph names it (a key of its node map). */
class ResetIdentityRootNode(
    @JvmField val buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins = plugins)
