package uniffi.wysiwyg_composer

import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure

// The FFI plumbing of the rich-text composer's bindings.

internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.wysiwyg_composer.libraryOverride") ?: "uniffi_wysiwyg_composer"

/**
 * A byte buffer owned by the native side, passed by value.
 */
@Structure.FieldOrder("capacity", "len", "data")
class ByValue : Structure(), Structure.ByValue {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null
}

@Structure.FieldOrder("code", "error_buf")
class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: uniffi.wysiwyg_composer.ByValue = uniffi.wysiwyg_composer.ByValue()
}

interface UniffiRustCallStatusErrorHandler<E : Exception> {
    fun lift(error_buf: uniffi.wysiwyg_composer.ByValue): E
}

/**
 * For calls that declare no error: any error is unexpected.
 */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<RuntimeException> {
    override fun lift(error_buf: uniffi.wysiwyg_composer.ByValue): RuntimeException {
        RustBuffer.free(error_buf)
        return RuntimeException("Unexpected CALL_ERROR")
    }
}

/**
 * Throws what a failed native call reported: its error, or a panic.
 */
internal fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    when (status.code.toInt()) {
        0 -> return
        1 -> throw errorHandler.lift(status.error_buf)
        2 -> throw RuntimeException("Rust panic")
        else -> throw RuntimeException("Unknown rust call status: ${status.code}")
    }
}

/**
 * The functions of the native library.
 */
object UniffiLib {
    init {
        Native.register(UniffiLib::class.java, findLibraryName())
    }

    fun ffi_uniffi_wysiwyg_composer_rustbuffer_alloc(size: ULong, status: UniffiRustCallStatus): ByValue =
        ffi_uniffi_wysiwyg_composer_rustbuffer_alloc(size.toLong(), status)

    external fun ffi_uniffi_wysiwyg_composer_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): ByValue
    external fun ffi_uniffi_wysiwyg_composer_rustbuffer_free(buf: ByValue, status: UniffiRustCallStatus)
    external fun uniffi_wysiwyg_composer_fn_free_mentiondetector(handle: Long, status: UniffiRustCallStatus)
}
