package io.element.android.libraries.push.impl.notifications

/** The app's DefaultNotificationMediaRepo, as the application graph names it. */
class DefaultNotificationMediaRepo {
    /** The assisted factory the graph builds. */
    interface Factory {
        /** Built by the graph with its dependencies, in the order it passes them. */
        class Impl(vararg deps: Any?) : Factory {
            @JvmField val deps: Array<out Any?> = deps
        }
    }
}
