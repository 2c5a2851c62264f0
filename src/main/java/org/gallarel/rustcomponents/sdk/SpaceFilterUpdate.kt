package org.gallarel.rustcomponents.sdk

/**
 * A change to the space filter list, as the native side sends it; indexes and lengths refer to
 * the list as left by the previous change.
 */
sealed class SpaceFilterUpdate {
    data class Append(val values: List<SpaceFilter>) : SpaceFilterUpdate()
    data object Clear : SpaceFilterUpdate()
    data class Insert(val index: UInt, val value: SpaceFilter) : SpaceFilterUpdate()
    data object PopBack : SpaceFilterUpdate()
    data object PopFront : SpaceFilterUpdate()
    data class PushBack(val value: SpaceFilter) : SpaceFilterUpdate()
    data class PushFront(val value: SpaceFilter) : SpaceFilterUpdate()
    data class Remove(val index: UInt) : SpaceFilterUpdate()
    data class Reset(val values: List<SpaceFilter>) : SpaceFilterUpdate()
    data class Set(val index: UInt, val value: SpaceFilter) : SpaceFilterUpdate()
    data class Truncate(val length: UInt) : SpaceFilterUpdate()
}
