package io.element.android.x

import android.content.DialogInterface
import androidx.media3.ui.TrackSelectionDialogBuilder
import androidx.media3.ui.TrackSelectionView

internal class TrackSelectionClickListener(
    private val builder: TrackSelectionDialogBuilder,
    private val view: TrackSelectionView,
) : DialogInterface.OnClickListener {
    /**
     * Forwards each click to the builder's handler, together with the builder and view captured at
     * construction.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        TrackSelectionDialogBuilder.`$r8$lambda$Xkq1gJE_SXNomZF3Xui3YS42VjI`(builder, view, dialog, which)
    }
}
