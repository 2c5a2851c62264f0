/*
 * Draws the local-network permission dialog through composeIn: the dialog's message above a row of
 * two icon buttons that only call the caller's onDismiss or onContinue, so the caller decides what
 * each does and the view keeps no state.
 */
package io.element.android.libraries.permissions.impl.localnetwork

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.compose.BarIcons
import io.element.android.libraries.designsystem.compose.composeIn
import io.element.android.libraries.permissions.api.localnetwork.LocalNetworkPermissionDialog

/**
 * The local-network permission dialog, called in compiled form.
 */
object LocalNetworkPermissionDialogViewKt {
    /** The dialog's message, a button that dismisses it and one that goes on to the permission. */
    @Suppress("UNUSED_PARAMETER")
    fun LocalNetworkPermissionDialogView(
        dialog: LocalNetworkPermissionDialog,
        onContinue: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        // The caller's modifier goes on this outer column alone, so any size or padding it sets
        // wraps the message and both buttons.
        Column(modifier) {
            Text(dialog.message)
            Row {
                // The back-icon dismiss button comes first in the row, before the check-icon
                // continue button.
                IconButton(onClick = onDismiss) { Icon(BarIcons.Back, contentDescription = null) }
                IconButton(onClick = onContinue) { Icon(BarIcons.Check, contentDescription = null) }
            }
        }
    }
}
