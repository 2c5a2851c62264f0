package io.element.android.features.messages.impl

/** Names the graph factories nested in it. */
class MessagesPresenter {
    interface Factory {
        class Impl : Factory
    }
}
