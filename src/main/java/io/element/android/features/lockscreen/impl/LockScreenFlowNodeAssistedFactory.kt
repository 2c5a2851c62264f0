package io.element.android.features.lockscreen.impl

/** The app's LockScreenFlowNodeAssistedFactory, as the session graph names it. */
class LockScreenFlowNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies. */
    class Impl(vararg val deps: Any?)
}
