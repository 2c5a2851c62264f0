package org.maplibre.compose.overlay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.compose.BarIcons
import io.element.android.libraries.designsystem.compose.composeIn
import io.element.android.libraries.roomselect.impl.RoomSelectState

/**
 * An app composable lambda class, in compiled form `(RowScope, Composer, changed)`; [kind] picks
 * the job. Kind 11 is the room picker's bar action: a confirm button, usable once a room is
 * picked, that hands the picked rooms of [first] (the state) to [second].
 */
@Suppress("ClassName")
class `AttributionKt$$ExternalSyntheticLambda8`(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        check(kind == 11) { "no composable of kind $kind" }
        p1 as RowScope
        val state = first as RoomSelectState
        return composeIn(p2 as Composer) {
            IconButton(
                onClick = { (second as (Any?) -> Unit)(state.selectedRooms) },
                enabled = state.selectedRooms.isNotEmpty(),
            ) { Icon(BarIcons.Check, contentDescription = null) }
        }
    }
}
