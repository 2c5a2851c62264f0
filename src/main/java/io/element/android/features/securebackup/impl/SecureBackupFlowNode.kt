package io.element.android.features.securebackup.impl

/** The app's SecureBackupFlowNode, as the session graph names it (a key of its node map). */
class SecureBackupFlowNode {
    /** The holder of the providers its node factory reads (none). */
    class MetroFactory
}
