package io.element.android.features.leaveroom.impl

/**
 * Asks before leaving a room, then leaves it.
 */
class LeaveRoomPresenter(
    /** The session's client (its provider) the room is left through. */
    @JvmField val client: Any? = null,
    /** Provider of the coroutine dispatchers. */
    @JvmField val dispatchers: Any? = null,
    /** Provider of the holder of the rooms open on screen. */
    @JvmField val activeRoomsHolder: Any? = null,
)
