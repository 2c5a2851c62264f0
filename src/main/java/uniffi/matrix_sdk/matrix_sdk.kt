package uniffi.matrix_sdk

internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.matrix_sdk.libraryOverride") ?: "matrix_sdk_ffi"

/**
 * Whether a call is encrypted end to end.
 */
sealed class EncryptionSystem {
    object Unencrypted : EncryptionSystem()
    object EndToEnd : EncryptionSystem()
}
