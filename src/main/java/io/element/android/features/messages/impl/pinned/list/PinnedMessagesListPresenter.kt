package io.element.android.features.messages.impl.pinned.list

/** Names the graph factories nested in it. */
class PinnedMessagesListPresenter {
    interface Factory {
        class Impl : Factory
    }
}
