package uniffi.matrix_sdk_crypto

import com.sun.jna.Native

// Registers the native library and verifies that it matches these bindings.
internal object IntegrityCheckingUniffiLib {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
        // Registration must run first; a contract version other than 30 means the library and
        // these bindings were built separately.
        if (30 != ffi_matrix_sdk_crypto_uniffi_contract_version()) {
            throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
        }
    }

    external fun ffi_matrix_sdk_crypto_uniffi_contract_version(): Int
}
