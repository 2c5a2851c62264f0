package io.element.android.libraries.matrix.api.room

/**
 * A room's members, once loaded.
 */
sealed interface RoomMembersState {
    data object Unknown : RoomMembersState
    data class Ready(val roomMembers: List<RoomMember>) : RoomMembersState
}

/**
 * The members of the room, or null while they are not loaded.
 */
fun RoomMembersState.roomMembers(): List<RoomMember>? = (this as? RoomMembersState.Ready)?.roomMembers

enum class RoomMembershipState { JOIN, INVITE, LEAVE, BAN, KNOCK }

data class RoomMember(val userId: String, val displayName: String?, val membership: RoomMembershipState)
