package io.element.android.x

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectoryImpl
import io.element.android.libraries.designsystem.compose.composeIn

/**
 * The activity's node host, called in compiled form.
 */
object DebugNavStateNodeHostKt {
    /**
     * Hosts the activity's root navigation node: appyx creates it once through the factory, shows
     * it, and moves its lifecycle with the activity's.
     */
    @Suppress("UNUSED_PARAMETER")
    fun DebugNavStateNodeHost(
        integrationPoint: ActivityIntegrationPoint,
        modifier: Modifier,
        customisations: NodeCustomisationDirectoryImpl,
        factory: MainActivityLambda4,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        NodeHost(integrationPoint, modifier, customisations, factory)
    }
}
