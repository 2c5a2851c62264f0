package uniffi.matrix_sdk_base

import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure

// The FFI plumbing of the matrix_sdk_base bindings.

internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.matrix_sdk_base.libraryOverride") ?: "matrix_sdk_ffi"

/**
 * A byte buffer owned by the native side.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        @JvmName("free\$sdk_android_release")
        internal fun free(buf: ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_matrix_sdk_base_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(status)
        }
    }
}

@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}

/**
 * Throws when a native call that declares no error failed.
 */
@JvmName("_access\$uniffiCheckCallStatus")
fun uniffiCheckCallStatus(status: UniffiRustCallStatus) {
    if (status.code.toInt() != 0) {
        throw RuntimeException("Rust call failed with status ${status.code}")
    }
}

/**
 * The functions of the native library; loading it first checks that it matches these bindings.
 */
object UniffiLib {
    init {
        IntegrityCheckingUniffiLib()
        Native.register(UniffiLib::class.java, findLibraryName())
    }

    external fun ffi_matrix_sdk_base_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_matrix_sdk_base_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)
}
