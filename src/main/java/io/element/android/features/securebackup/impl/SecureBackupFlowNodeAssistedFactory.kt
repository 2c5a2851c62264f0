package io.element.android.features.securebackup.impl

/** The app's SecureBackupFlowNodeAssistedFactory, as the session graph names it. */
class SecureBackupFlowNodeAssistedFactory {
    /** The assisted factory the graph builds with its dependencies. */
    class Impl(vararg val deps: Any?)
}
