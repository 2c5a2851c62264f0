package io.element.android.x

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import android.util.Log
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * The launcher activity: opening the app starts the update check.
 */
class MainActivity : ComponentActivity() {
    /** The root node's factory, taken from the application graph's node factories. */
    lateinit var rootNodeFactory: AssistedNodeFactory

    /** The root node, hosted for the activity's lifetime (null while its bindings can't be built). */
    var rootNode: Node? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootNodeFactory = (application as ElementXApplication).appGraph.nodeFactories()[RootFlowNode::class] as AssistedNodeFactory
        rootNode = try {
            rootNodeFactory.create(BuildContext(), emptyList())
        } catch (e: UnsupportedOperationException) {
            // A binding of the root node is not built yet: the app still starts (update check).
            Log.w("MainActivity", "No root node: ${e.message}")
            null
        }
        // The node follows the activity's lifecycle.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> rootNode?.updateLifecycleState(event.targetState) })
        run(this, lifecycleScope)
    }
}
