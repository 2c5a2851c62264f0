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

    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this repository, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
