package io.element.android.features.share.impl

/** Names the graph factories nested in it. */
class SharePresenter {
    interface Factory {
        class Impl : Factory
    }
}
