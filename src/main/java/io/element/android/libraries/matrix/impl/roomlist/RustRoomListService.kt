package io.element.android.libraries.matrix.impl.roomlist

/**
 * The room list of the session.
 */
class RustRoomListService
