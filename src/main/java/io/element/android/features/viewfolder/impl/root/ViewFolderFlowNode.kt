package io.element.android.features.viewfolder.impl.root

/** The app's ViewFolderFlowNode, as the application graph names it. */
class ViewFolderFlowNode
