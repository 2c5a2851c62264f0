package io.element.android.features.messages.impl.messagecomposer

/** Names the graph factories nested in it. */
class MessageComposerPresenter {
    interface Factory {
        class Impl : Factory
    }
}
