package io.element.android.features.poll.impl.data

/**
 * A merged class: the space filters keep their mapper in [defaultTimelineProvider].
 */
class PollRepository(@JvmField val defaultTimelineProvider: Any?) {
    // As a holder or a binding's product of three (or two) objects: the other two slots.
    @JvmField var room: Any? = null
    @JvmField var timelineMode: Any? = null

    constructor(room: Any?, defaultTimelineProvider: Any?, timelineMode: Any?) : this(defaultTimelineProvider) {
        this.room = room
        this.timelineMode = timelineMode
    }

    constructor(room: Any?, defaultTimelineProvider: Any?) : this(room, defaultTimelineProvider, null)
}
