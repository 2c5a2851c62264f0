package io.element.android.libraries.matrix.api.core

/**
 * The id of a room, such as "!abc:example.org".
 */
data class RoomId(@JvmField val value: String)
