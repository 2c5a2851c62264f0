package io.element.android.libraries.roomselect.impl

import io.element.android.libraries.matrix.ui.model.SelectRoomInfo

/**
 * The room picker's state: what the rooms are picked for, and the rooms picked so far.
 */
class RoomSelectState(val mode: RoomSelectMode, val selectedRooms: List<SelectRoomInfo>)

/** What the picked rooms are for. */
enum class RoomSelectMode { Forward, Share }
