package io.element.android.features.messages.impl.timeline.di

/**
 * The presenter factories of the timeline items, by item type.
 */
class TimelineItemPresenterFactories(@JvmField val factories: Map<*, *>)
