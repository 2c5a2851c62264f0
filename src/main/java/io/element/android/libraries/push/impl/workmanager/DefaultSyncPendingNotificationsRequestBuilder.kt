package io.element.android.libraries.push.impl.workmanager

/** The app's DefaultSyncPendingNotificationsRequestBuilder, as the application graph names it. */
class DefaultSyncPendingNotificationsRequestBuilder {
    /** The assisted factory the graph builds. */
    interface Factory {
        /** Built by the graph with its dependencies, in the order it passes them. */
        class Impl(vararg deps: Any?) : Factory {
            @JvmField val deps: Array<out Any?> = deps
        }
    }
}
