package io.element.android.libraries.matrix.api.spaces

import io.element.android.libraries.matrix.api.core.RoomId

/**
 * A space joined by the user.
 */
data class SpaceRoom(val roomId: String, val name: String?)

/**
 * A filter of the room list by a space: the space, its level in the space tree, and the rooms
 * under it.
 */
data class SpaceServiceFilter(val spaceRoom: SpaceRoom, val level: Int, val descendants: List<RoomId>)
