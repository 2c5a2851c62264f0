package io.element.android.libraries.troubleshoot.impl

/** Names the presenter factory the session graph builds. */
class TroubleshootNotificationsPresenter {
    interface Factory {
        /** The graph's dependencies for this presenter, in the order it passes them. */
        class Impl(vararg val deps: Any?) : Factory
    }
}
