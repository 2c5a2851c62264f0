package io.element.android.libraries.mediaviewer.impl.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.compose.BarIcons
import io.element.android.libraries.designsystem.compose.composeIn

/**
 * The media sheets, called in compiled form.
 */
object MediaDetailsBottomSheetKt {
    /**
     * Asks to confirm deleting the media: its file name, a button that dismisses the sheet, and
     * one that deletes it ([onDelete] gets the media's event id).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun MediaDeleteConfirmationBottomSheet(
        state: MediaBottomSheetState.DeleteConfirmation,
        onDelete: Function1<*, *>,
        onDismiss: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Column(modifier) {
            Text(state.mediaInfo.filename)
            Row {
                IconButton(onClick = onDismiss) { Icon(BarIcons.Back, contentDescription = null) }
                IconButton(onClick = { (onDelete as (String) -> Unit)(state.eventId) }) {
                    Icon(BarIcons.Check, contentDescription = null)
                }
            }
        }
    }
}
