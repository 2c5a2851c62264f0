package io.element.android.features.poll.impl.create

/** Names the graph factories nested in it. */
class CreatePollPresenter {
    interface Factory {
        class Impl : Factory
    }
}
