package io.element.android.libraries.roomselect.impl

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.compose.composeIn
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo

/**
 * The room picker's row, in compiled form `(LazyItemScope, index, Composer, changed)`: kind 1
 * shows the room at the index by its name, or its id when it has none.
 */
class `RoomSelectViewKt$RoomSelectView$lambda$7$0$2$0$$inlined$items$default$4`(
    private val rooms: List<*>,
    private val state: RoomSelectState,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        if (kind != 1) throw IllegalStateException("No room row of kind $kind")
        val room = rooms[index as Int] as SelectRoomInfo
        composeIn(composer as Composer) { Text(room.name ?: room.roomId) }
    }
}
