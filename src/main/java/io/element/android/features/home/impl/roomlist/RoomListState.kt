package io.element.android.features.home.impl.roomlist

/**
 * The state of the home screen's room list.
 */
class RoomListState
