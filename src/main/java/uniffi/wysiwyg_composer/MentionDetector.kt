package uniffi.wysiwyg_composer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The rich-text composer's mention detector, a native object held by its handle.
 */
class MentionDetector(private val handle: Long) {
    private val wasDestroyed = AtomicBoolean(false)

    /** Frees the native object; only the first call does. */
    fun destroy() {
        if (wasDestroyed.compareAndSet(false, true)) {
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_wysiwyg_composer_fn_free_mentiondetector(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
}
