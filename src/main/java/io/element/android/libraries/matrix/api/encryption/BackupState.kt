package io.element.android.libraries.matrix.api.encryption

/**
 * Where the encryption key backup stands.
 */
enum class BackupState {
    UNKNOWN,
    CREATING,
    ENABLING,
    RESUMING,
    ENABLED,
    DOWNLOADING,
    DISABLING,
}
