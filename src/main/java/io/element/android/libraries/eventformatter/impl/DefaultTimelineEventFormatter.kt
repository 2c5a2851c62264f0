package io.element.android.libraries.eventformatter.impl

/**
 * Formats timeline events as text.
 */
class DefaultTimelineEventFormatter(
    /** The app's strings. */
    @JvmField val stringProvider: Any? = null,
    /** The room membership content formatter. */
    @JvmField val roomMembershipContentFormatter: Any? = null,
    /** The profile change content formatter. */
    @JvmField val profileChangeContentFormatter: Any? = null,
    /** The state content formatter. */
    @JvmField val stateContentFormatter: Any? = null,
    /** The build's metadata. */
    @JvmField val buildMeta: Any? = null,
)
