package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.room.BaseRoom

/**
 * A room the user has joined: who has been invited to it, and whether the user has left.
 */
class JoinedRustRoom(val baseRoom: RustBaseRoom) {
    val invitedUserIds = mutableListOf<String>()
    var hasLeft = false
        private set

    fun inviteUserById(userId: String): Result<Unit> = runCatching {
        check(!hasLeft) { "Cannot invite to a room that was left" }
        invitedUserIds.add(userId)
    }

    fun leave(): Result<Unit> = runCatching {
        check(!hasLeft) { "The room was already left" }
        hasLeft = true
    }
}

/**
 * A room as the room list knows it. A direct room with at most two active members is a DM.
 */
class RustBaseRoom(val isDirect: Boolean, val activeMembersCount: Long) : BaseRoom {
    fun isDm(): Boolean = isDirect && activeMembersCount <= 2
}
