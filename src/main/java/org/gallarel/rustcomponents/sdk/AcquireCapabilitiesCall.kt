/*
 * Runs a suspending call and reports through one callback: the returned value goes to
 * handleSuccess, and any thrown Exception goes to handleError as a status with code 2 and a buffer
 * holding the exception text.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import kotlin.text.Charsets

suspend fun acquireCapabilitiesCall(
    makeCall: suspend () -> Any,
    handleError: (UniffiRustCallStatus) -> Unit,
    handleSuccess: (Any?) -> Unit
) {
    val returnedVal = try {
        makeCall()
    } catch (e: Exception) {
        // The failure goes back as an unexpected error carrying the exception text
        val encoded = Charsets.UTF_8.newEncoder().run {
            onMalformedInput(CodingErrorAction.REPORT)
            encode(CharBuffer.wrap(e.toString()))
        }
        // Sized to the encoded length, e.g. 22 bytes for "java.lang.Exception: x".
        val errorBuf = RustBuffer.alloc(encoded.limit().toULong())
        errorBuf.asByteBuffer()!!.put(encoded)
        handleError(
            UniffiRustCallStatus.ByValue().also {
                it.code = 2
                it.error_buf = errorBuf
            }
        )
        return
    }
    handleSuccess(returnedVal)
}
