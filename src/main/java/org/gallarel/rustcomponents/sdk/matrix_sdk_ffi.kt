package org.gallarel.rustcomponents.sdk

import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.lang.ref.Cleaner
import java.nio.ByteBuffer
import java.nio.ByteOrder

// The FFI plumbing of the bindings to the app's Rust core, and the types they carry.

/**
 * The native library, which the property uniffi.component.matrix_sdk_ffi.libraryOverride can
 * name instead.
 */
internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.matrix_sdk_ffi.libraryOverride") ?: "matrix_sdk_ffi"

/**
 * A byte buffer owned by the native side.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /**
     * The len bytes of the buffer, in the FFI's big-endian order.
     */
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.order(ByteOrder.BIG_ENDIAN)

    companion object {
        internal fun alloc(size: ULong = 0UL): ByValue {
            val buffer = uniffiRustCall { status -> UniffiLib.ffi_matrix_sdk_ffi_rustbuffer_alloc(size.toLong(), status) }
            if (buffer.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
            }
            return buffer
        }

        @JvmName("free\$sdk_android_release")
        internal fun free(buf: ByValue) = uniffiRustCall { status -> UniffiLib.ffi_matrix_sdk_ffi_rustbuffer_free(buf, status) }
    }
}

/**
 * How a native call ended: 0 success, 1 an error in error_buf, 2 a panic with its message in
 * error_buf.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue : UniffiRustCallStatus(), Structure.ByValue
}

/**
 * Turns the error buffer of a failed call into the exception to throw.
 */
interface UniffiRustCallStatusErrorHandler<E : Exception> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/**
 * For calls that declare no error: any error is unexpected.
 */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

class InternalException(message: String) : Exception(message)

/**
 * The errors of client calls.
 */
sealed class ClientException(message: String) : Exception(message) {
    class Generic(val msg: String) : ClientException(msg)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ClientException> {
        override fun lift(error_buf: RustBuffer.ByValue): ClientException = liftBuffer(error_buf) { buf ->
            when (buf.getInt()) {
                1 -> Generic(readString(buf))
                else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
            }
        }
    }
}

/**
 * Throws what a failed native call reported.
 */
@JvmName("_access\$uniffiCheckCallStatus")
fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    when (status.code.toInt()) {
        0 -> return
        1 -> throw errorHandler.lift(status.error_buf)
        2 -> throw InternalException(
            if (status.error_buf.len > 0) liftBuffer(status.error_buf) { readRest(it) } else "Rust panic"
        )
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

internal inline fun <U> uniffiRustCall(call: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    return call(status).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
}

private inline fun <T> liftBuffer(rbuf: RustBuffer.ByValue, read: (ByteBuffer) -> T): T =
    try {
        read(rbuf.asByteBuffer()!!)
    } finally {
        RustBuffer.free(rbuf)
    }

private fun readRest(buf: ByteBuffer): String = ByteArray(buf.remaining()).also { buf.get(it) }.toString(Charsets.UTF_8)

private fun readString(buf: ByteBuffer): String = ByteArray(buf.getInt()).also { buf.get(it) }.toString(Charsets.UTF_8)

private fun writeString(value: String, buf: ByteBuffer) {
    val bytes = value.toByteArray(Charsets.UTF_8)
    buf.putInt(bytes.size)
    buf.put(bytes)
}

private fun stringSize(value: String): Long = 4L + value.length * 3L

/**
 * Something that holds a native object and must release it once.
 */
interface Disposable {
    fun destroy()
}

/**
 * Runs an object's clean-up once it is unreachable, or earlier when asked.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable

    companion object {
        fun create(): UniffiCleaner = object : UniffiCleaner {
            private val cleaner = Cleaner.create()

            override fun register(value: Any, cleanUpTask: Runnable): Cleanable =
                cleaner.register(value, cleanUpTask).let { cleanable -> object : Cleanable { override fun clean() = cleanable.clean() } }
        }
    }
}

/**
 * A timeline of a room; here it holds the clean-up of the native objects a timeline hands out.
 */
class Timeline {
    /**
     * Frees a native object: kind 19 a timeline event, 20 a timeline item.
     */
    class UniffiCleanAction(private val handle: Long, private val kind: Int) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                when (kind) {
                    19 -> UniffiLib.uniffi_matrix_sdk_ffi_fn_free_timelineevent(handle, status)
                    20 -> UniffiLib.uniffi_matrix_sdk_ffi_fn_free_timelineitem(handle, status)
                }
            }
        }
    }
}

/**
 * The functions of the native library.
 */
object UniffiLib {
    @JvmStatic
    @get:JvmName("getCLEANER\$sdk_android_release")
    internal val CLEANER: UniffiCleaner = UniffiCleaner.create()

    init {
        Native.register(UniffiLib::class.java, findLibraryName())
    }

    external fun ffi_matrix_sdk_ffi_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_matrix_sdk_ffi_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_matrix_sdk_ffi_fn_clone_timelineevent(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_free_timelineevent(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineevent_thread_root_event_id(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineevent_content(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineevent_timestamp(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_timelineitem(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_free_timelineitem(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_virtual(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_clone_qrcodedata(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_checkcodesender(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_continuationsender(handle: Long, status: UniffiRustCallStatus): Long
}

/**
 * The data of a login QR code, held by the native side.
 */
class QrCodeData(private val handle: Long) {
    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_qrcodedata(handle, it) }
}

/**
 * A sender held by the native side in a QR login grant: kind 1 sends the check code, kind 2 the
 * continuation.
 */
class WidgetDriver(private val handle: Long, private val kind: Int) {
    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        when (kind) {
            1 -> UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_checkcodesender(handle, status)
            else -> UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_continuationsender(handle, status)
        }
    }
}

/**
 * Where granting a login to a new device by a generated QR code has got to.
 */
sealed class GrantGeneratedQrLoginProgress {
    object Starting : GrantGeneratedQrLoginProgress()
    data class QrReady(val qrCode: QrCodeData) : GrantGeneratedQrLoginProgress()
    data class QrScanned(val checkCodeSender: WidgetDriver) : GrantGeneratedQrLoginProgress()
    data class WaitingForAuth(val verificationUri: String, val continuationSender: WidgetDriver) : GrantGeneratedQrLoginProgress()
    object SyncingSecrets : GrantGeneratedQrLoginProgress()
    object Done : GrantGeneratedQrLoginProgress()
}

/**
 * Where granting a login to a new device by a scanned QR code has got to.
 */
sealed class GrantQrLoginProgress {
    object Starting : GrantQrLoginProgress()
    data class EstablishingSecureChannel(
        val checkCodeString: String,
        @get:JvmName("getCheckCode_w2LRezQ") val checkCode: Byte,
    ) : GrantQrLoginProgress()
    data class WaitingForAuth(val verificationUri: String, val continuationSender: WidgetDriver) : GrantQrLoginProgress()
    object SyncingSecrets : GrantQrLoginProgress()
    object Done : GrantQrLoginProgress()
}

/**
 * Why granting a login by QR code failed, with the native side's message.
 */
sealed class HumanQrGrantLoginException(message: String) : Exception(message) {
    class DeviceIdAlreadyInUse(message: String) : HumanQrGrantLoginException(message)
    class InvalidCheckCode(message: String) : HumanQrGrantLoginException(message)
    class UnsupportedProtocol(message: String) : HumanQrGrantLoginException(message)
    class MissingSecretsBackup(message: String) : HumanQrGrantLoginException(message)
    class NotFound(message: String) : HumanQrGrantLoginException(message)
    class Unknown(message: String) : HumanQrGrantLoginException(message)
    class DeviceNotFound(message: String) : HumanQrGrantLoginException(message)
    class OtherDeviceAlreadySignedIn(message: String) : HumanQrGrantLoginException(message)
    class Cancelled(message: String) : HumanQrGrantLoginException(message)
    class Expired(message: String) : HumanQrGrantLoginException(message)
    class ConnectionInsecure(message: String) : HumanQrGrantLoginException(message)
    class UnsupportedQrCodeType(message: String) : HumanQrGrantLoginException(message)
}

/**
 * Why logging in by QR code failed.
 */
sealed class HumanQrLoginException : Exception() {
    class LinkingNotSupported : HumanQrLoginException()
    class Cancelled : HumanQrLoginException()
    class Expired : HumanQrLoginException()
    class ConnectionInsecure : HumanQrLoginException()
    class Declined : HumanQrLoginException()
    class Unknown : HumanQrLoginException()
    class SlidingSyncNotAvailable : HumanQrLoginException()
    class OAuthMetadataInvalid : HumanQrLoginException()
    class OtherDeviceNotSignedIn : HumanQrLoginException()
    class CheckCodeAlreadySent : HumanQrLoginException()
    class CheckCodeCannotBeSent : HumanQrLoginException()
    class ContinuationAlreadySent : HumanQrLoginException()
    class ContinuationCannotBeSent : HumanQrLoginException()
    class NotFound : HumanQrLoginException()
    class UnsupportedQrCodeType : HumanQrLoginException()
}

/**
 * Why the steady state of the encryption backup broke, with the native side's message.
 */
sealed class SteadyStateException(message: String) : Exception(message) {
    class BackupDisabled(message: String) : SteadyStateException(message)
    class Connection(message: String) : SteadyStateException(message)
    class Lagged(message: String) : SteadyStateException(message)
}

/**
 * The room that replaces a tombstoned room, and why.
 */
data class SuccessorRoom(val roomId: String, val reason: String?)

/**
 * Which part of a room's history a timeline follows.
 */
sealed class TimelineFocus {
    data class Live(val hideThreadedEvents: Boolean) : TimelineFocus()
    data class Event(
        val eventId: String,
        @get:JvmName("getNumContextEvents_Mh2AYeg") val numContextEvents: Short,
        val threadMode: uniffi.matrix_sdk_ui.TimelineEventFocusThreadMode,
    ) : TimelineFocus()
    data class Thread(val rootEventId: String) : TimelineFocus()
    object PinnedEvents : TimelineFocus()
}

/**
 * How a timeline is opened. The enums travel as their ordinal + 1.
 */
data class TimelineConfiguration(
    val focus: TimelineFocus,
    val filter: TimelineFilter,
    val internalIdPrefix: String?,
    val dateDividerMode: DateDividerMode,
    val trackReadReceipts: uniffi.matrix_sdk_ui.TimelineReadReceiptTracking,
    val reportUtds: Boolean,
)

enum class DateDividerMode { DAILY, MONTHLY }

/**
 * The message types of room messages.
 */
enum class RoomMessageEventMessageType { AUDIO, EMOTE, FILE, IMAGE, LOCATION, NOTICE, TEXT, VIDEO }

/**
 * Who may read a room's history.
 */
sealed class HistoryVisibility

/**
 * The content of a state event, named by its event type.
 */
data class StateEventContent(val eventType: String)

/**
 * The id of a timeline item that stays the same while the item is updated.
 */
data class TimelineUniqueId(val id: String)

/**
 * A timeline item that is an event: who sent it and when.
 */
data class EventTimelineItem(val sender: String, val timestamp: ULong)

/**
 * A timeline item that is no event.
 */
sealed class VirtualTimelineItem {
    data class DateDivider(val timestamp: ULong) : VirtualTimelineItem()
    object ReadMarker : VirtualTimelineItem()
}

/**
 * Converters for the values that the native objects return. Strings are a length and UTF-8 bytes,
 * options a presence byte.
 */
object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? = if (buf.get().toInt() == 0) null else readString(buf)
    override fun allocationSize_I7RO_PI(value: String?): Long = if (value == null) 1L else 1L + stringSize(value)
    override fun write(value: String?, buf: ByteBuffer) {
        buf.put((if (value == null) 0 else 1).toByte())
        if (value != null) writeString(value, buf)
    }
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): String? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)
}

object FfiConverterTypeTimelineEventContent : FfiConverterRustBuffer<TimelineEventContent> {
    override fun read(buf: ByteBuffer): TimelineEventContent = when (buf.getInt()) {
        1 -> TimelineEventContent.State(StateEventContent(readString(buf)))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }
    override fun allocationSize_I7RO_PI(value: TimelineEventContent): Long = when (value) {
        is TimelineEventContent.State -> 4L + stringSize(value.content.eventType)
        else -> throw NoWhenBranchMatchedException()
    }
    override fun write(value: TimelineEventContent, buf: ByteBuffer) = when (value) {
        is TimelineEventContent.State -> {
            buf.putInt(1)
            writeString(value.content.eventType, buf)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineEventContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)
}

object FfiConverterTypeTimelineUniqueId : FfiConverterRustBuffer<TimelineUniqueId> {
    override fun read(buf: ByteBuffer) = TimelineUniqueId(readString(buf))
    override fun allocationSize_I7RO_PI(value: TimelineUniqueId): Long = stringSize(value.id)
    override fun write(value: TimelineUniqueId, buf: ByteBuffer) = writeString(value.id, buf)
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineUniqueId = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)
}

object FfiConverterOptionalTypeEventTimelineItem : FfiConverterRustBuffer<EventTimelineItem?> {
    override fun read(buf: ByteBuffer): EventTimelineItem? =
        if (buf.get().toInt() == 0) null else EventTimelineItem(readString(buf), buf.getLong().toULong())
    override fun allocationSize_I7RO_PI(value: EventTimelineItem?): Long = if (value == null) 1L else 9L + stringSize(value.sender)
    override fun write(value: EventTimelineItem?, buf: ByteBuffer) {
        buf.put((if (value == null) 0 else 1).toByte())
        if (value != null) {
            writeString(value.sender, buf)
            buf.putLong(value.timestamp.toLong())
        }
    }
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EventTimelineItem? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)
}

object FfiConverterOptionalTypeVirtualTimelineItem : FfiConverterRustBuffer<VirtualTimelineItem?> {
    override fun read(buf: ByteBuffer): VirtualTimelineItem? = if (buf.get().toInt() == 0) null else when (buf.getInt()) {
        1 -> VirtualTimelineItem.DateDivider(buf.getLong().toULong())
        2 -> VirtualTimelineItem.ReadMarker
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }
    override fun allocationSize_I7RO_PI(value: VirtualTimelineItem?): Long = when (value) {
        null -> 1L
        is VirtualTimelineItem.DateDivider -> 13L
        VirtualTimelineItem.ReadMarker -> 5L
    }
    override fun write(value: VirtualTimelineItem?, buf: ByteBuffer) {
        buf.put((if (value == null) 0 else 1).toByte())
        when (value) {
            null -> {}
            is VirtualTimelineItem.DateDivider -> buf.putInt(1).putLong(value.timestamp.toLong())
            VirtualTimelineItem.ReadMarker -> buf.putInt(2)
        }
    }
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): VirtualTimelineItem? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)
}

/**
 * A space as the native side lists it.
 */
data class SpaceRoom(val roomId: String, val name: String?)

/**
 * A filter of the room list by a space, at a level of the space tree, with the rooms under it.
 */
data class SpaceFilter(val spaceRoom: SpaceRoom, val level: UByte, val descendants: List<String>)

/**
 * What a push notification brings: an event of a room's timeline, or an invite.
 */
sealed class NotificationEvent {
    data class Timeline(val event: TimelineEvent) : NotificationEvent()
    data class Invite(val sender: String) : NotificationEvent()
}

/**
 * Where the encryption key backup stands, as the native side reports it.
 */
enum class BackupState { UNKNOWN, CREATING, ENABLING, RESUMING, ENABLED, DOWNLOADING, DISABLING }
