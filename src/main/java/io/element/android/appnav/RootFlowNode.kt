package io.element.android.appnav

/**
 * The app's root navigation node.
 */
class RootFlowNode {
    /** A merged factory class: the media screens keep their gallery data source in it. */
    class MetroFactory(val accountProviderAccessControl: Any?)
}
