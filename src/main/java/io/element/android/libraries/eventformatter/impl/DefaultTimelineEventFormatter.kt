package io.element.android.libraries.eventformatter.impl

/**
 * Formats timeline events as text.
 */
class DefaultTimelineEventFormatter
