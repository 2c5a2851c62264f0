package io.element.android.x

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectoryImpl
import io.element.android.libraries.designsystem.compose.composeIn

/**
 * The activity's node host, called in compiled form.
 */
object DebugNavStateNodeHostKt {
    /**
     * Hosts the activity's root navigation node in a box. The node tree itself comes from the
     * navigation library, which has only a stand-in here, so the box stays empty.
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
        Box(modifier)
    }
}
