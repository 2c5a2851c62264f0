package io.element.android.features.location.impl.share

/** Names the graph factories nested in it. */
class ShareLocationPresenter {
    interface Factory {
        class Impl : Factory
    }
}
