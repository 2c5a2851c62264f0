package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.compose.composeIn

/**
 * A session's (a device's) details, called in compiled form.
 */
object SessionDetailsViewKt {
    /** The session's name, id and third detail line, one under the other. */
    @Suppress("UNUSED_PARAMETER")
    fun SessionDetailsView_6J8wqBc(
        name: String,
        id: String,
        detail: String,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Column(modifier) {
            Text(name)
            Text(id)
            Text(detail)
        }
    }
}
