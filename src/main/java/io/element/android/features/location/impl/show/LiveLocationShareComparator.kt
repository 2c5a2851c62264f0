package io.element.android.features.location.impl.show

import io.element.android.libraries.matrix.api.room.RoomMember

/**
 * Orders mention suggestions: members whose name or id starts with the query first, then by
 * name, then by id.
 */
class LiveLocationShareComparator(private val owner: Any?, private val query: String) : Comparator<RoomMember> {
    private fun startsWithQuery(member: RoomMember) =
        member.displayName?.startsWith(query, ignoreCase = true) == true || member.userId.removePrefix("@").startsWith(query, ignoreCase = true)

    override fun compare(first: RoomMember, second: RoomMember): Int =
        compareBy<RoomMember>({ !startsWithQuery(it) }, { it.displayName?.lowercase() ?: it.userId }, { it.userId }).compare(first, second)
}
