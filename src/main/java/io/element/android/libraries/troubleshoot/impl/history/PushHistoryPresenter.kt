package io.element.android.libraries.troubleshoot.impl.history

/** Names the presenter factory the session graph builds. */
class PushHistoryPresenter {
    interface Factory {
        /** The graph's dependencies for this presenter, in the order it passes them. */
        class Impl(vararg val deps: Any?) : Factory
    }
}
