package io.element.android.libraries.roomselect.impl

/**
 * A merged content-type selector of the room lists; kind 12 gives every item no content type.
 */
class `RoomSelectViewKt$SelectedRooms$lambda$0$0$$inlined$items$default$3`(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        12 -> null
        else -> throw IllegalStateException("No content type of kind $kind")
    }
}
