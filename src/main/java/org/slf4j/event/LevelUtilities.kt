/*
 * Top-level helpers that map integer codes to names or flags, release resources by checking their
 * runtime type, and write sizes and bytes into ByteBuffers. The close helpers check types in a
 * fixed order, and the first match wins. Unmatched input throws IllegalArgumentException. The
 * buffer helpers write at the buffer's current position and advance it, so the order of calls sets
 * the byte layout.
 */
package org.slf4j.event

import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.content.res.TypedArray

import com.sun.jna.Pointer

import io.sentry.ILogger

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.ReflectionFactory

import org.jetbrains.compose.resources.LanguageQualifier
import org.maplibre.nativeffi.internal.callback.ResourceProviderState
import org.gallarel.rustcomponents.sdk.RustBuffer
import org.gallarel.rustcomponents.sdk.UniffiRustCallStatus

import io.sentry.ObjectWriter

/**
 * True only for kinds 6 and 4; kind 5, for example, gives false.
 */
fun _isSingleton(kind: Int): Boolean = kind == 6 || kind == 4

/**
 * Codes 1 and 2 give false, codes 3 and 4 give true, and anything else throws; by stringValueOf's
 * names, only DELEGATION and SYNTHESIZED count.
 */
fun getIsSynthesized(fakeOverrideKind: Int): Boolean = when (fakeOverrideKind) {
    1, 2 -> {
        false
    }
    3, 4 -> {
        true
    }
    else -> throw NullPointerException()
}

/**
 * Null and any unlisted type reach the final IllegalArgumentException.
 */
@Throws(Exception::class)
fun closeResource(resource: Any?) {
    if (resource is AutoCloseable) {
        resource.close()
        return
    }
    if (resource is ExecutorService) {
        // The common pool is left running; only other executors are shut down.
        if (resource !== ForkJoinPool.commonPool()) {
            var terminated = resource.isTerminated
            if (!terminated) {
                resource.shutdown()
                var interrupted = false
                // Waits a day at a time until termination; the first interrupt triggers
                // shutdownNow, and later interrupts just retry the wait.
                while (!terminated) {
                    try {
                        terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            resource.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                // The swallowed interrupt is re-asserted on the thread once waiting ends.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (resource is TypedArray) {
        resource.recycle()
        return
    }
    if (resource is MediaMetadataRetriever) {
        resource.release()
        return
    }
    if (resource is MediaDrm) {
        resource.release()
        return
    }
    throw IllegalArgumentException()
}

/**
 * Unknown codes give the four-letter text "null", not a null reference.
 */
fun stringValueOf(fakeOverrideKind: Int): String = when (fakeOverrideKind) {
    1 -> "DECLARATION"
    2 -> "FAKE_OVERRIDE"
    3 -> "DELEGATION"
    4 -> "SYNTHESIZED"
    else -> "null"
}

fun stringValueOfVariance(variance: Int): String = when (variance) {
    1 -> "INVARIANT"
    2 -> "IN_VARIANCE"
    3 -> "OUT_VARIANCE"
    else -> "null"
}

fun stringValueOfTokenType(
    tokenType: Int
): String = when (tokenType) {
    1 -> "Doctype"
    2 -> "StartTag"
    3 -> "EndTag"
    4 -> "Comment"
    5 -> "Character"
    6 -> "XmlDecl"
    7 -> "EOF"
    else -> "null"
}

/**
 * E.g. (3, 31, 1, 2, 4) gives 93 + 7 = 100; Long overflow wraps without error.
 */
fun multiplyAndSum5(
    value: Long,
    multiplier: Long,
    offset1: Long,
    offset2: Long,
    offset3: Long
): Long = value * multiplier + offset1 + offset2 + offset3

/**
 * Fills destination from the buffer and advances it by destination.size, or throws
 * BufferUnderflowException if fewer bytes remain. The string is decoded from stringBytes, so it
 * reflects the bytes just read only when stringBytes is destination.
 */
fun readStringFrom(
    byteBuffer: ByteBuffer,
    destination: ByteArray,
    stringBytes: ByteArray,
    charset: Charset
): String {
    byteBuffer.get(destination)
    return String(stringBytes, charset)
}

/**
 * Returns the whole builder text, including anything it held before the class was appended.
 */
fun appendKotlinClassName(
    rf: ReflectionFactory,
    javaClass: Class<*>,
    sb: StringBuilder
) : String {
    sb.append(rf.getOrCreateKotlinClass(javaClass))
    return sb.toString()
}

fun writeSizeAndIterate(
    tm: ArrayList<*>,
    byteBuffer: ByteBuffer
): Iterator<*> {
    // The 4-byte size goes first, and the caller then writes the elements with the returned
    // iterator.
    val size = tm.size
    byteBuffer.putInt(size)
    return tm.iterator()
}

fun writeListSizeAndIterate(
    tm: List<*>,
    byteBuffer: ByteBuffer
): Iterator<*> {
    val size = tm.size
    byteBuffer.putInt(size)
    return tm.iterator()
}

fun setOfLanguageQualifier(language: String): Set<LanguageQualifier> {
    val qualifier = LanguageQualifier(language)
    return setOf(qualifier)
}

fun appendUnsignedLong(
    number: Long,
    separator: String,
    builder: StringBuilder
) {
    // Reinterprets the bits, so -1 is appended as 18446744073709551615, followed by the separator.
    val value = number.toULong().toString()
    builder.append(value)
    builder.append(separator)
}

fun addUnsignedLong(value: Long, list: ArrayList<ULong>) {
    val ulong = value.toULong()
    list.add(ulong)
}

fun multiplyAndSum4(
    value: Long,
    multiplier: Long,
    offset1: Long,
    offset2: Long
): Long = value * multiplier + offset1 + offset2

fun writeLengthPrefixed(
    source: ByteBuffer,
    target: ByteBuffer,
    bytes: ByteBuffer
) {
    // The length prefix comes from source's limit, while the content written is the remaining
    // bytes of bytes.
    val size = source.limit()
    target.putInt(size)
    target.put(bytes)
}

@Throws(IOException::class)
fun writeMapEntry(
    map: HashMap<*, *>,
    key: String,
    jsonWriter: ObjectWriter,
    name: String,
    logger: ILogger
) {
    // A missing key yields null, which is still written under name.
    val value = map[key]
    jsonWriter.name(name)
    jsonWriter.value(logger, value)
}

@Throws(Exception::class)
fun closeProviderState(state: ResourceProviderState) {
    if (state is AutoCloseable) {
        state.close()
        return
    }
    // Same executor shutdown as closeResource; any state that is neither AutoCloseable nor an
    // executor throws.
    if ((state as Any) is ExecutorService) {
        val service = (state as Any) as ExecutorService
        if (service !== ForkJoinPool.commonPool()) {
            var terminated = service.isTerminated
            if (!terminated) {
                service.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            service.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    throw IllegalArgumentException()
}

// Only checks that the arguments are non-null
fun RustBuffer.ByValue.requireNonNullArgs(
    pointer: Pointer,
    status: UniffiRustCallStatus
) { }

fun writeToBuffer(
    value: RustBuffer.ByValue,
    bytes: ByteBuffer
) {
    // Copies the remaining bytes into the RustBuffer's view at its position; !! throws if no view
    // is returned.
    val buf = value.asByteBuffer()!!
    buf.put(bytes)
}

/**
 * Boxes the unsigned value whose bits value holds, for Java callers.
 */
fun boxUnsignedLong(value: Long): ULong? = value.toULong()

/**
 * The bits of a boxed unsigned value, for Java callers.
 */
@JvmName("unsignedLongBits")
fun unsignedLongBits(value: ULong?): Long = value!!.toLong()
