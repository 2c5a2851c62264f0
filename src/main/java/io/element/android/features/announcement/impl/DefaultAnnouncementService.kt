package io.element.android.features.announcement.impl

/** The app's announcements: kept in its store, shown through its announcement presenter. */
class DefaultAnnouncementService(
    /** The announcement store factory. */
    @JvmField val store: Any? = null,
    /** The announcement factory. */
    @JvmField val announcements: Any? = null,
)
