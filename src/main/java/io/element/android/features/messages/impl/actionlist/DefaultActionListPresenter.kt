package io.element.android.features.messages.impl.actionlist

/** Names the graph factories nested in it. */
class DefaultActionListPresenter {
    interface Factory {
        class Impl : Factory
    }
}
