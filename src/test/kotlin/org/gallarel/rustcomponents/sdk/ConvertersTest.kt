/*
 * Checks FfiConverterRustBuffer converters against hand-built byte layouts made with bytes() from
 * RustCoreStub.kt, where an Int is four big-endian bytes, a Long is eight, a Byte is one and a
 * String is raw UTF-8. A string on the wire is an Int length followed by its bytes, and an
 * optional value is a 0 or 1 byte before its value. encode sizes a buffer with allocationSize and
 * writes into it; decode reads and requires that every input byte is consumed. assertRoundTrip
 * decodes and then re-encodes to the same bytes, and assertInvalid compares the message of the
 * RuntimeException that a read throws.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.nio.charset.MalformedInputException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import uniffi.matrix_sdk_common.BackgroundTaskFailureReason
import uniffi.matrix_sdk_common.FfiConverterTypeBackgroundTaskFailureReason
import uniffi.matrix_sdk_ui.FfiConverterTypeSearchServicePaginationState
import uniffi.matrix_sdk_ui.FfiConverterTypeSpaceRoomListPaginationState
import uniffi.matrix_sdk_ui.FfiConverterTypeThreadListPaginationState
import uniffi.matrix_sdk_ui.MembershipChangeFilter
import uniffi.matrix_sdk_ui.SearchServicePaginationState
import uniffi.matrix_sdk_ui.TimelineEventCondition
import uniffi.matrix_sdk_ui.TimelineEventFilter
import uniffi.matrix_sdk_ui.TimelineEventFocusThreadMode
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking
import uniffi.ruma_events.TimelineEventType

class ConvertersTest {
    /** Writes value as the converter sizes and writes it, and returns the bytes written. */
    @Suppress("UNCHECKED_CAST")
    private fun encode(converter: FfiConverterRustBuffer<*>, value: Any?): ByteArray {
        // Unchecked cast so that any value can be passed; a value of the wrong type fails inside
        // the converter at runtime.
        val c = converter as FfiConverterRustBuffer<Any?>
        // The buffer is exactly the announced size, so writing more than that throws
        // BufferOverflowException.
        val buf = ByteBuffer.allocate(c.allocationSize_I7RO_PI(value).toInt())
        c.write(value, buf)
        // Only the bytes up to the write position are returned, so an announced size larger than
        // the bytes written leaves no trailing zeros.
        return buf.array().copyOf(buf.position())
    }

    private fun decode(converter: FfiConverterRustBuffer<*>, bytes: ByteArray): Any? =
        ByteBuffer.wrap(bytes).let { buf -> converter.read(buf).also { assertEquals(0, buf.remaining()) } }

    private fun assertRoundTrip(converter: FfiConverterRustBuffer<*>, bytes: ByteArray): Any? =
        decode(converter, bytes).also { assertArrayEquals(bytes, encode(converter, it)) }

    private fun assertInvalid(message: String, read: () -> Any?) =
        assertEquals(message, assertThrows(RuntimeException::class.java) { read() }.message)

    @Test
    fun qrLoginProgress() {
        // The handle is a Long, written as eight bytes into the layouts below.
        val handle = RustCoreStub.newObject(ByteArray(0), ByteArray(0), ByteArray(0))
        // Tag 4, then the length 3 and "uri", then the eight-byte handle: 19 bytes that decode to
        // WaitingForAuth.
        val waiting = assertRoundTrip(FfiConverterTypeGrantGeneratedQrLoginProgress.INSTANCE, bytes(4, 3, "uri", handle))
        assertEquals("uri", (waiting as GrantGeneratedQrLoginProgress.WaitingForAuth).verificationUri)
        assertRoundTrip(FfiConverterTypeGrantGeneratedQrLoginProgress.INSTANCE, bytes(2, handle))
        // Tag 6 has no payload and decodes to the Done object.
        assertEquals(GrantGeneratedQrLoginProgress.Done, assertRoundTrip(FfiConverterTypeGrantGeneratedQrLoginProgress.INSTANCE, bytes(6)))
        // Tag 2, the byte 200 (signed -56), then the length 2 and "12": 11 bytes, with the string
        // first in the constructor but second on the wire.
        val secure = assertRoundTrip(FfiConverterTypeGrantQrLoginProgress.INSTANCE, bytes(2, 200.toByte(), 2, "12"))
        assertEquals(GrantQrLoginProgress.EstablishingSecureChannel("12", 200.toByte()), secure)
        assertInvalid("invalid enum value, something is very wrong!!") { decode(FfiConverterTypeGrantGeneratedQrLoginProgress.INSTANCE, bytes(7)) }
        // Tag 0 is rejected too, as well as tag 7 above.
        assertInvalid("invalid enum value, something is very wrong!!") { decode(FfiConverterTypeGrantQrLoginProgress.INSTANCE, bytes(0)) }
    }

    @Test
    fun errorsBecomeExceptions() {
        // Tag 9 with the message "no" decodes to a Cancelled exception that carries the message.
        val grant = decode(FfiConverterTypeHumanQrGrantLoginError.INSTANCE, bytes(9, 2, "no"))
        assertTrue(grant is HumanQrGrantLoginException.Cancelled && grant.message == "no")
        // Encoding the exception writes only the four-byte tag, without the message.
        assertArrayEquals(bytes(9), encode(FfiConverterTypeHumanQrGrantLoginError.INSTANCE, grant))
        assertTrue(assertRoundTrip(FfiConverterTypeHumanQrLoginError.INSTANCE, bytes(5)) is HumanQrLoginException.Declined)
        val lagged = decode(FfiConverterTypeSteadyStateError.INSTANCE, bytes(3, 1, "x"))
        assertTrue(lagged is SteadyStateException.Lagged && lagged.message == "x")
        for (converter in listOf(FfiConverterTypeHumanQrGrantLoginError.INSTANCE, FfiConverterTypeHumanQrLoginError.INSTANCE, FfiConverterTypeSteadyStateError.INSTANCE)) {
            // Tag 16 is rejected by all three error converters with the error-enum message.
            assertInvalid("invalid error enum value, something is very wrong!!") { decode(converter, bytes(16, 0)) }
        }
    }

    @Test
    fun records() {
        // The length 4 and "!r:x", then the byte 0 for an absent reason.
        assertEquals(SuccessorRoom("!r:x", null), assertRoundTrip(FfiConverterTypeSuccessorRoom.INSTANCE, bytes(4, "!r:x", 0.toByte())))
        assertEquals(SuccessorRoom("!r:x", "gone"), assertRoundTrip(FfiConverterTypeSuccessorRoom.INSTANCE, bytes(4, "!r:x", 1.toByte(), 4, "gone")))
        // A lone high surrogate cannot be encoded as UTF-8, so encoding the room id throws
        // MalformedInputException.
        assertThrows(MalformedInputException::class.java) { encode(FfiConverterTypeSuccessorRoom.INSTANCE, SuccessorRoom("\uD800", null)) }
        // Four absent fields encode as four zero bytes, one flag byte each.
        assertArrayEquals(ByteArray(4), encode(FfiConverterTypeThumbnailInfo.INSTANCE, ThumbnailInfo(null, null, null, null)))
        // The first field is absent, the second holds -1L as eight bytes, the third holds "a/b"
        // and the fourth is absent; -1L read as unsigned gives ULong.MAX_VALUE.
        val thumbnail = assertRoundTrip(FfiConverterTypeThumbnailInfo.INSTANCE, bytes(0.toByte(), 1.toByte(), -1L, 1.toByte(), 3, "a/b", 0.toByte()))
        assertEquals(ULong.MAX_VALUE, (thumbnail as ThumbnailInfo).width_6VbMDqA)
    }

    @Test
    fun timelineConfiguration() {
        val live = TimelineConfiguration(TimelineFocus.Live(true), TimelineFilter.All.INSTANCE, null, DateDividerMode.MONTHLY,
            TimelineReadReceiptTracking.DISABLED, true)
        val liveBytes = encode(FfiConverterTypeTimelineConfiguration.INSTANCE, live)
        // The bytes are focus tag 1 and true, filter tag 1, byte 0 for the null field,
        // date-divider tag 2, read-receipt tag 3 and true: 19 bytes.
        assertArrayEquals(bytes(1, 1.toByte(), 1, 0.toByte(), 2, 3, 1.toByte()), liveBytes)
        assertEquals(live, decode(FfiConverterTypeTimelineConfiguration.INSTANCE, liveBytes))
        val conditions = listOf(TimelineEventCondition.EventType(TimelineEventType.RoomTopic),
            TimelineEventCondition.MembershipChange(MembershipChangeFilter.LEAVE), TimelineEventCondition.ProfileChange)
        val focused = TimelineConfiguration(
            TimelineFocus.Event("\$e", 65535.toShort(), TimelineEventFocusThreadMode.Automatic(true)),
            TimelineFilter.EventFilter(TimelineEventFilter.Exclude(conditions)), "p", DateDividerMode.DAILY,
            TimelineReadReceiptTracking.ALL_EVENTS, false)
        // 65535.toShort() is -1 as a Short; the round trip must keep it unchanged.
        assertEquals(focused, decode(FfiConverterTypeTimelineConfiguration.INSTANCE, encode(FfiConverterTypeTimelineConfiguration.INSTANCE, focused)))
        val messages = live.copy(focus = TimelineFocus.Thread("\$root"), filter = TimelineFilter.OnlyMessage(listOf(RoomMessageEventMessageType.TEXT)))
        assertEquals(messages, decode(FfiConverterTypeTimelineConfiguration.INSTANCE, encode(FfiConverterTypeTimelineConfiguration.INSTANCE, messages)))
        // 5 is out of range as the first tag, the focus.
        assertInvalid("invalid enum value, something is very wrong!!") { decode(FfiConverterTypeTimelineConfiguration.INSTANCE, bytes(5)) }
        assertInvalid("invalid enum value, something is very wrong!!") {
            // Byte 10 is the high byte of the date-divider tag (bytes 0-3 focus tag, 4 its flag,
            // 5-8 filter tag, 9 the null flag), so setting it to 9 makes the tag 0x09000002, which
            // is out of range.
            decode(FfiConverterTypeTimelineConfiguration.INSTANCE, liveBytes.copyOf().also { it[10] = 9 })
        }
    }

    @Test
    fun liftedStates() {
        val search = FfiConverterTypeSearchServicePaginationState.INSTANCE
        // Reads the buffer directly, without the check in decode that every byte is consumed; tag
        // 1 with the byte 1 gives Idle(true).
        assertEquals(SearchServicePaginationState.Idle(true), search.read(ByteBuffer.wrap(bytes(1, 1.toByte()))))
        assertEquals(SearchServicePaginationState.Loading, search.read(ByteBuffer.wrap(bytes(2))))
        assertInvalid("invalid enum value, something is very wrong!!") { FfiConverterTypeSpaceRoomListPaginationState.INSTANCE.read(ByteBuffer.wrap(bytes(3))) }
        assertInvalid("invalid enum value, something is very wrong!!") { FfiConverterTypeThreadListPaginationState.INSTANCE.read(ByteBuffer.wrap(bytes(0))) }
        // Tag 1, a present "m" and then an absent second field give Panic("m", null).
        assertEquals(BackgroundTaskFailureReason.Panic("m", null),
            FfiConverterTypeBackgroundTaskFailureReason.INSTANCE.read(ByteBuffer.wrap(bytes(1, 1.toByte(), 1, "m", 0.toByte()))))
        assertEquals(BackgroundTaskFailureReason.EarlyTermination, FfiConverterTypeBackgroundTaskFailureReason.INSTANCE.read(ByteBuffer.wrap(bytes(3))))
        assertInvalid("invalid enum value, something is very wrong!!") { FfiConverterTypeBackgroundTaskFailureReason.INSTANCE.read(ByteBuffer.wrap(bytes(4))) }
    }
}
