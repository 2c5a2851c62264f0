package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/**
 * Creates one kind of screen node from the context and plugins of the place it is shown in.
 */
interface AssistedNodeFactory {
    fun create(buildContext: BuildContext, plugins: List<Plugin>): Node
}
