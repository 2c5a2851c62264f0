package io.element.android.x

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectoryImpl
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import org.maplibre.compose.overlay.AttributionLambda10

/**
 * The launcher activity: it hosts the app's root node and, opened, starts the update check.
 */
class MainActivity : ComponentActivity() {
    /** The root node's factory, taken from the application graph's node factories. */
    lateinit var rootNodeFactory: AssistedNodeFactory

    /** The root node that appyx hosts, once its node host has created it. */
    var rootNode: Node? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootNodeFactory = (application as ElementXApplication).appGraph.nodeFactories()[RootFlowNode::class] as AssistedNodeFactory
        // The content is the node host, in its compiled-form lambda (AttributionLambda10 branch 2).
        val host = AttributionLambda10(
            ActivityIntegrationPoint(this, savedInstanceState),
            Modifier.fillMaxSize(),
            NodeCustomisationDirectoryImpl(),
            MainActivityLambda4(this),
            2,
        )
        setContent { host(currentComposer, 0) }
        run(this, lifecycleScope)
    }
}
