package io.element.android.libraries.eventformatter.impl

/** Formats the latest event of each room in the room list as text. */
class DefaultRoomLatestEventFormatter(
    /** The app's strings. */
    @JvmField val stringProvider: Any? = null,
    /** The room membership content formatter. */
    @JvmField val roomMembershipContentFormatter: Any? = null,
    /** The profile change content formatter. */
    @JvmField val profileChangeContentFormatter: Any? = null,
    /** The state content formatter. */
    @JvmField val stateContentFormatter: Any? = null,
    /** The other content formatter over the client and the strings. */
    @JvmField val otherContentFormatter: Any? = null,
    /** The permalink parser. */
    @JvmField val permalinkParser: Any? = null,
)
