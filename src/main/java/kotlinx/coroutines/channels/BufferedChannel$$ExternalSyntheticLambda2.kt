package kotlinx.coroutines.channels

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.compose.BarIcons
import io.element.android.libraries.designsystem.compose.composeIn
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerState

/**
 * An app composable lambda class, in compiled form `(AnimatedVisibilityScope, Composer,
 * changed)`; [kind] picks the job. Kind 28 is the media viewer page's overlay: a back button that
 * calls [onBack] over the page of [data] in the viewer of [state].
 */
@Suppress("ClassName")
class `BufferedChannel$$ExternalSyntheticLambda2`(
    private val data: MediaViewerPageData,
    private val state: MediaViewerState,
    private val onBack: () -> Unit,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        check(kind == 28) { "no composable of kind $kind" }
        p1 as AnimatedVisibilityScope
        return composeIn(p2 as Composer) {
            IconButton(onClick = onBack) { Icon(BarIcons.Back, contentDescription = null) }
        }
    }
}
