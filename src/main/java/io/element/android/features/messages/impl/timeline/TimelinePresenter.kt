package io.element.android.features.messages.impl.timeline

/** Names the graph factories nested in it. */
class TimelinePresenter {
    interface Factory {
        class Impl : Factory
    }
}
