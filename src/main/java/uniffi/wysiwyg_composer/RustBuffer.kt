/*
 * Wraps the native calls that create and release RustBuffer values, turning a failed call status
 * into an exception through uniffiCheckCallStatus.
 */
package uniffi.wysiwyg_composer

internal object RustBuffer {
    @Suppress("TooGenericExceptionThrown")
    internal fun alloc(size: ULong = 0UL): ByValue {
        val status = UniffiRustCallStatus()
        val buffer = UniffiLib.ffi_uniffi_wysiwyg_composer_rustbuffer_alloc(size, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        // A successful status is not enough: a null data pointer is also rejected, even for the
        // default size of 0.
        if (buffer.data == null) {
            throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
        }
        return buffer
    }

    internal fun free(buf: ByValue) {
        val status = UniffiRustCallStatus()
        UniffiLib.ffi_uniffi_wysiwyg_composer_rustbuffer_free(buf, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }
}
