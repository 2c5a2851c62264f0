/*
 * Converts an SDK space room into the app's SpaceRoom, keeping only its room id and name.
 */
package io.element.android.libraries.matrix.impl.spaces

import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import org.gallarel.rustcomponents.sdk.SpaceRoom as RustSpaceRoom

object SpaceRoomMapper {
    fun map(spaceRoom: RustSpaceRoom): SpaceRoom = SpaceRoom(spaceRoom.roomId, spaceRoom.name)
}
