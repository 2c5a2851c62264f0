package io.element.android.features.viewfolder.impl.file

/** Names the graph factories nested in it. */
class ViewFilePresenter {
    interface Factory {
        class Impl : Factory
    }
}
