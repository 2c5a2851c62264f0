package io.element.android.features.viewfolder.impl.folder

/** Names the graph factories nested in it. */
class ViewFolderPresenter {
    interface Factory {
        class Impl : Factory
    }
}
