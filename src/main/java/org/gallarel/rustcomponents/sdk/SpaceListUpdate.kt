package org.gallarel.rustcomponents.sdk

/**
 * A change to the space room list, as the native side sends it; indexes and lengths refer to
 * the list as left by the previous change.
 */
sealed class SpaceListUpdate {
    data class Append(val values: List<SpaceRoom>) : SpaceListUpdate()
    data object Clear : SpaceListUpdate()
    data class Insert(val index: UInt, val value: SpaceRoom) : SpaceListUpdate()
    data object PopBack : SpaceListUpdate()
    data object PopFront : SpaceListUpdate()
    data class PushBack(val value: SpaceRoom) : SpaceListUpdate()
    data class PushFront(val value: SpaceRoom) : SpaceListUpdate()
    data class Remove(val index: UInt) : SpaceListUpdate()
    data class Reset(val values: List<SpaceRoom>) : SpaceListUpdate()
    data class Set(val index: UInt, val value: SpaceRoom) : SpaceListUpdate()
    data class Truncate(val length: UInt) : SpaceListUpdate()
}
