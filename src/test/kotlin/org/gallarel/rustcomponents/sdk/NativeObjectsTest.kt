/*
 * Runs the generated bindings against the native library loaded through RustCoreStub, whose
 * counters of live buffers and live objects show whether each allocation is released. Each test
 * reads a counter first and compares against it at the end, so the checks hold whatever else is
 * live. Buffers are lowered, lifted and freed across the crypto, ui, sdk and composer modules by
 * copying capacity, len and data between their RustBuffer types. Objects are created with
 * newObject and queried through TimelineEvent and TimelineItem until they are destroyed. The last
 * test drives acquireCapabilitiesCall with a callback that throws and with one that returns.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import uniffi.matrix_sdk_crypto.FfiConverterRustBuffer as CryptoConverter
import uniffi.matrix_sdk_crypto.FfiConverterTypeRawX509Signature
import uniffi.matrix_sdk_crypto.RawX509Signature
import uniffi.matrix_sdk_crypto.X509SignatureScheme
import uniffi.matrix_sdk_ui.FfiConverterTypeThreadListPaginationState
import uniffi.matrix_sdk_ui.ThreadListPaginationState

class NativeObjectsTest {
    private val stub = RustCoreStub.INSTANCE

    /**
     * Copies len bytes out of the buffer's view; asByteBuffer() returning null fails with a
     * NullPointerException.
     */
    private fun RustBuffer.ByValue.bytes(): ByteArray = ByteArray(len.toInt()).also { asByteBuffer()!!.get(it) }

    @Test
    fun buffersAreLoweredAndFreed() {
        val before = stub.stub_live_buffers()
        val signature = RawX509Signature(byteArrayOf(1, 2, 3), "chain", X509SignatureScheme.ECDSA_SHA256)
        val lowered = CryptoConverter.DefaultImpls.lowerIntoRustBuffer(FfiConverterTypeRawX509Signature.INSTANCE, signature)
        // The length 3 and bytes 1, 2, 3, then the length 5 and "chain", then the scheme tag 2.
        assertArrayEquals(bytes(3, 1.toByte(), 2.toByte(), 3.toByte(), 5, "chain", 2),
            lowered.data!!.getByteArray(0, lowered.len.toInt()))
        // The lowered buffer stays live until it is freed at the end of the test.
        assertEquals(before + 1, stub.stub_live_buffers())
        // A write past the size it announced fails, and the buffer is freed again.
        val tooLong = object : CryptoConverter<String> {
            // Announces 2 bytes but writes 3 for "abc", so the write overflows the allocated
            // buffer.
            override fun allocationSize_I7RO_PI(value: String) = 2L
            override fun write(value: String, buf: ByteBuffer) { buf.put(value.toByteArray()) }
        }
        assertThrows(BufferOverflowException::class.java) { CryptoConverter.DefaultImpls.lowerIntoRustBuffer(tooLong, "abc") }
        // The count is unchanged after the throw, so the failed lowering released its buffer.
        assertEquals(before + 1, stub.stub_live_buffers())

        // A buffer lifted whole is freed; one with bytes left over is refused, and freed too.
        fun uiBuffer(vararg parts: Any) = RustBuffer.alloc(bytes(*parts).size.toULong()).let { buf ->
            buf.asByteBuffer()!!.put(bytes(*parts))
            // The ui buffer takes the capacity, length and data pointer of the sdk buffer, so both
            // refer to the same native memory and lifting frees it.
            uniffi.matrix_sdk_ui.RustBuffer.ByValue().also { it.capacity = buf.capacity; it.len = buf.len; it.data = buf.data }
        }
        val lifted = FfiConverterTypeThreadListPaginationState.INSTANCE.liftFromRustBuffer(uiBuffer(1, 0.toByte()))
        assertEquals(ThreadListPaginationState.Idle(false), lifted)
        assertEquals("junk remaining in buffer after lifting, something is very wrong!!",
            assertThrows(RuntimeException::class.java) { FfiConverterTypeThreadListPaginationState.INSTANCE.liftFromRustBuffer(uiBuffer(2, 7)) }.message)
        // Both lifted buffers were freed; only the lowered one remains.
        assertEquals(before + 1, stub.stub_live_buffers())

        val composer = uniffi.wysiwyg_composer.RustBuffer.alloc(16u)
        assertEquals(16L to 16L, composer.capacity to composer.len)
        uniffi.wysiwyg_composer.RustBuffer.free(composer)
        // The crypto buffer is freed through the sdk RustBuffer by copying its three fields, after
        // which the count is back to where it started.
        RustBuffer.free(RustBuffer.ByValue().also { it.capacity = lowered.capacity; it.len = lowered.len; it.data = lowered.data })
        assertEquals(before, stub.stub_live_buffers())
    }

    @Test
    fun timelineEventAnswersUntilDestroyed() {
        val objects = stub.stub_live_objects()
        // The fields are the sender, a present thread root (1, the length 5, "$root"), the content
        // (tag 1, the length 12, "m.room.topic") and the number 1234.
        val handle = RustCoreStub.newObject("@a:x".toByteArray(), bytes(1.toByte(), 5, "\$root"), bytes(1, 12, "m.room.topic"), 1234)
        val event = TimelineEvent(handle)
        assertEquals("@a:x", event.senderId())
        assertEquals("\$root", event.threadRootEventId())
        assertEquals(TimelineEventContent.State(StateEventContent("m.room.topic")), event.content())
        assertEquals(1234L, event.timestamp_s_VKNKU())
        event.destroy()
        // A second destroy is accepted and does not release the object twice, as the live count
        // shows.
        event.destroy()
        assertEquals(objects, stub.stub_live_objects())
        assertEquals("TimelineEvent object has already been destroyed",
            assertThrows(IllegalStateException::class.java) { event.senderId() }.message)
        // A zero handle fails with InternalException rather than the destroyed-object error.
        assertThrows(InternalException::class.java) { TimelineEvent(0).senderId() }

        // use destroys the object at the end of the block; an absent thread root reads as null,
        // and empty content bytes give a Generic error.
        TimelineEvent(RustCoreStub.newObject("@b:x".toByteArray(), bytes(0.toByte()), ByteArray(0))).use { noContent ->
            assertNull(noContent.threadRootEventId())
            assertEquals("no content", assertThrows(ClientException.Generic::class.java) { noContent.content() }.message)
        }
        assertEquals(objects, stub.stub_live_objects())
    }

    @Test
    fun timelineItemAnswersUntilDestroyed() {
        val objects = stub.stub_live_objects()
        // The unique id "id", a present event (the length 2, "@a", the Long 7), then an absent
        // virtual item.
        TimelineItem(RustCoreStub.newObject(bytes(2, "id"), bytes(1.toByte(), 2, "@a", 7L), bytes(0.toByte()))).use { item ->
            assertEquals(TimelineUniqueId("id"), item.uniqueId())
            assertEquals(EventTimelineItem("@a", 7uL), item.asEvent())
            assertNull(item.asVirtual())
        }
        // No event and a present virtual item with tag 2, which reads as ReadMarker.
        TimelineItem(RustCoreStub.newObject(bytes(2, "id"), bytes(0.toByte()), bytes(1.toByte(), 2))).use { item ->
            assertNull(item.asEvent())
            assertEquals(VirtualTimelineItem.ReadMarker, item.asVirtual())
        }
        assertEquals(objects, stub.stub_live_objects())
    }

    @Test
    fun asyncCallReportsAThrowAsUnexpectedError() = runBlocking {
        var status: UniffiRustCallStatus? = null
        acquireCapabilitiesCall({ throw IllegalStateException("refused") }, { status = it }, { error("no result expected") })
        // Status code 2 reports an unexpected error; the error buffer holds the exception's
        // toString() as bytes.
        assertEquals(2.toByte(), status!!.code)
        val message = status!!.error_buf
        assertEquals("java.lang.IllegalStateException: refused", String(message.bytes()))
        // The error buffer belongs to the caller and is freed here.
        RustBuffer.free(message)
        var result: Any? = null
        acquireCapabilitiesCall({ "granted" }, { error("no error expected") }, { result = it })
        assertEquals("granted", result)
    }
}
