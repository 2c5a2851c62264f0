/*
 * Registers this class's external function with the native library on first use of the companion
 * object, and throws if the reported contract version is not 30.
 */
package uniffi.matrix_sdk_common

import com.sun.jna.Native

// Binds the native library and verifies that it matches these bindings.
internal class IntegrityCheckingUniffiLib {
    companion object {
        init {
            val lib = IntegrityCheckingUniffiLib()
            Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
            // An exception thrown here escapes the static initializer, so the class fails to load.
            if (30 != lib.ffi_matrix_sdk_common_uniffi_contract_version()) {
                throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
            }
        }
    }

    external fun ffi_matrix_sdk_common_uniffi_contract_version(): Int
}
