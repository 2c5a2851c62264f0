package io.element.android.features.securebackup.impl.setup

/** What the secure-backup setup screen shows; user actions go to [eventSink]. */
class SecureBackupSetupState(val eventSink: (SecureBackupSetupEvent) -> Unit)

sealed interface SecureBackupSetupEvent {
    /** The user has kept the recovery key (copied or saved it). */
    data object RecoveryKeyHasBeenSaved : SecureBackupSetupEvent
}
