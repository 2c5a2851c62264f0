package io.element.android.features.viewfolder.impl.root

/** The app's ViewFolderFlowNodeAssistedFactory, as the application graph names it. */
class ViewFolderFlowNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies. */
    class Impl(vararg val deps: Any?)
}
