package io.element.android.features.messages.impl.pinned.list

/** Names the graph factories nested in it. */
class PinnedMessagesListPresenter {
    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this presenter, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }
}
