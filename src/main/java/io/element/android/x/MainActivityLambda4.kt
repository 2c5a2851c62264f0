package io.element.android.x

import com.bumble.appyx.core.integration.NodeFactory
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node

/**
 * The root-node factory that the main activity hands to its node host (a lambda class): it makes
 * the root node through the app graph's RootFlowNode entry, and the activity keeps the node.
 */
class MainActivityLambda4(private val activity: MainActivity) : NodeFactory<Node> {
    override fun create(buildContext: BuildContext): Node =
        activity.rootNodeFactory.create(buildContext, emptyList()).also { activity.rootNode = it }
}
