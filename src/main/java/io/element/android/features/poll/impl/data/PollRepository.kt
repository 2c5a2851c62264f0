package io.element.android.features.poll.impl.data

/**
 * A merged class: the space filters keep their mapper in [defaultTimelineProvider].
 */
class PollRepository(val defaultTimelineProvider: Any?)
