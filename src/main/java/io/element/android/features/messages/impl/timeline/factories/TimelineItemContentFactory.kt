package io.element.android.features.messages.impl.timeline.factories

/** Makes the content of each timeline item from its event. */
class TimelineItemContentFactory(
    /** What it makes the contents with (client, poll state factory, event formatter, file size formatter, file extension extractor, pillification helper, permalink parser, feature flags, dispatchers), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
)
