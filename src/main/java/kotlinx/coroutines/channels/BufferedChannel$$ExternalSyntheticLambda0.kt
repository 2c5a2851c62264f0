package kotlinx.coroutines.channels

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.compose.composeIn
import io.element.android.libraries.roomselect.impl.RoomSelectState

/**
 * A merged composable in compiled form `(scope, Composer, changed)`; kind 3 is the room picker's
 * list header, a row of the rooms picked so far.
 */
class `BufferedChannel$$ExternalSyntheticLambda0`(
    private val kind: Int,
    private val state: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        if (kind != 3) throw IllegalStateException("No composable of kind $kind")
        val selected = (state as RoomSelectState).selectedRooms
        composeIn(composer as Composer) {
            Row { selected.forEach { Text(it.name ?: it.roomId) } }
        }
    }
}
