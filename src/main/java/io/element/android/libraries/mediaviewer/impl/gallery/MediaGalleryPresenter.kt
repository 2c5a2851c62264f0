package io.element.android.libraries.mediaviewer.impl.gallery

/** Names the graph factories nested in it. */
class MediaGalleryPresenter {
    interface Factory {
        class Impl : Factory
    }
}
