package io.element.android.features.home.impl.datasource

/** Makes the room list's summaries of rooms, with their dates and latest events formatted. */
class RoomListRoomSummaryFactory(
    /** Provider of the date formatter. */
    @JvmField val dateFormatter: Any? = null,
    /** Provider of the room latest-event formatter. */
    @JvmField val roomLatestEventFormatter: Any? = null,
)
