/*
 * Checks that TrackSelectionClickListener, on a dialog button click, reads the
 * TrackSelectionView's disabled flag and overrides and hands both to the callback given to the
 * TrackSelectionDialogBuilder.
 */
package io.element.android.x

import android.content.DialogInterface
import androidx.media3.ui.TrackSelectionDialogBuilder
import androidx.media3.ui.TrackSelectionView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackSelectionClickListenerTest {
    @Test
    fun clickHandsTheViewsSelectionToTheBuildersCallback() {
        val context = RuntimeEnvironment.getApplication()
        val selections = mutableListOf<Pair<Boolean, Map<*, *>>>()
        val builder = TrackSelectionDialogBuilder(context, "Audio", emptyList()) { isDisabled, overrides ->
            selections += isDisabled to overrides
        }
        val view = TrackSelectionView(context)
        // No dialog instance is needed, so null is passed; only the positive button is exercised.
        TrackSelectionClickListener(builder, view).onClick(null, DialogInterface.BUTTON_POSITIVE)
        // Exactly one callback is expected, carrying the view's current values.
        assertEquals(listOf(view.isDisabled to view.overrides), selections)
    }
}
