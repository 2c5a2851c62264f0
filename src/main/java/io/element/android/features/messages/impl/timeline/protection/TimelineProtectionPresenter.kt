package io.element.android.features.messages.impl.timeline.protection

/**
 * Presents the protection of the room's timeline media (hidden until the user reveals it).
 */
class TimelineProtectionPresenter
