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
        onTrackSelectionDialogClick(builder, view, dialog, which)
    }
}

/**
 * The builder's click handler for its track selection view: hands the view's selection to the
 * builder's callback, which the builder keeps private.
 */
internal fun onTrackSelectionDialogClick(
    builder: TrackSelectionDialogBuilder,
    view: TrackSelectionView,
    dialog: DialogInterface?,
    which: Int,
) {
    val callback = TrackSelectionDialogBuilder::class.java.getDeclaredField("callback")
        .apply { isAccessible = true }.get(builder) as TrackSelectionDialogBuilder.DialogCallback
    callback.onTracksSelected(view.isDisabled, view.overrides)
}
