/*
 * Registers this class's external functions against the native library when the companion object
 * is first initialized, then rejects the library unless its contract version and one method
 * checksum both match.
 */
package uniffi.matrix_sdk

import com.sun.jna.Native

// Binds the native library and verifies that it matches these bindings.
internal class IntegrityCheckingUniffiLib {
    companion object {
        init {
            val lib = IntegrityCheckingUniffiLib()
            // Registration must come before the calls below, since the external functions have no
            // body until bound.
            Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
            // The checksum is read only once the contract version equals 30; any other version
            // throws the second exception.
            if (30 == lib.ffi_matrix_sdk_uniffi_contract_version()) {
                // Only the low 16 bits of the returned checksum are compared against 7277.
                if ((lib.uniffi_matrix_sdk_checksum_method_oauthauthorizationdata_login_url() and 0xffff) != 7277) {
                    throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
                }
            } else {
                throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
            }
        }
    }

    external fun uniffi_matrix_sdk_checksum_method_oauthauthorizationdata_login_url(): Int
    external fun ffi_matrix_sdk_uniffi_contract_version(): Int
}
