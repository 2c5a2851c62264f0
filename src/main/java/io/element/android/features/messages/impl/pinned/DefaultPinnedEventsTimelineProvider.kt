package io.element.android.features.messages.impl.pinned

/**
 * Gives the timeline of the pinned events of a room.
 */
class DefaultPinnedEventsTimelineProvider
