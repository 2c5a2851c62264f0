package io.element.android.features.invite.impl

/**
 * Declines an invite to a room, and clears its notification.
 */
class DefaultDeclineInvite(
    /** The session's client (its provider) the invite is declined with. */
    @JvmField val client: Any? = null,
    /** Provider of the notification drawer the invite's notification is cleared from. */
    @JvmField val notificationDrawerManager: Any? = null,
    /** Provider of the store of the invites already seen. */
    @JvmField val seenInvitesStore: Any? = null,
)
