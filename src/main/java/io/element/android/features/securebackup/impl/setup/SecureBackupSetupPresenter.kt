package io.element.android.features.securebackup.impl.setup

/** Names the graph factories nested in it. */
class SecureBackupSetupPresenter {
    interface Factory {
        class Impl : Factory
    }
}
