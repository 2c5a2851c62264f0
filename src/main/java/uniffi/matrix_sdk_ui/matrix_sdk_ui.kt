package uniffi.matrix_sdk_ui

import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder
import uniffi.ruma_events.FfiConverterTypeTimelineEventType
import uniffi.ruma_events.TimelineEventType

// The FFI plumbing of the matrix_sdk_ui bindings, and the types they carry.

internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.matrix_sdk_ui.libraryOverride") ?: "matrix_sdk_ffi"

/**
 * A byte buffer owned by the native side.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.order(ByteOrder.BIG_ENDIAN)

    companion object {
        @JvmName("free\$sdk_android_release")
        internal fun free(buf: ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_matrix_sdk_ui_rustbuffer_free(buf, status)
            if (status.code.toInt() != 0) throw RuntimeException("RustBuffer.free() failed: status ${status.code}")
        }
    }
}

@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}

/**
 * The functions of the native library; loading it first checks that it matches these bindings.
 */
object UniffiLib {
    init {
        IntegrityCheckingUniffiLib
        Native.register(UniffiLib::class.java, findLibraryName())
    }

    external fun ffi_matrix_sdk_ui_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)
}

/**
 * Whether a paginated list is loading or idle, and then whether its end was reached.
 */
sealed class SearchServicePaginationState {
    data class Idle(val endReached: Boolean) : SearchServicePaginationState()
    object Loading : SearchServicePaginationState()
}

sealed class SpaceRoomListPaginationState {
    data class Idle(val endReached: Boolean) : SpaceRoomListPaginationState()
    object Loading : SpaceRoomListPaginationState()
}

sealed class ThreadListPaginationState {
    data class Idle(val endReached: Boolean) : ThreadListPaginationState()
    object Loading : ThreadListPaginationState()
}

/**
 * The kinds of membership change a timeline filter can name. They travel as their ordinal + 1.
 */
enum class MembershipChangeFilter { JOIN, LEAVE }

/**
 * Whether a timeline tracks read receipts for all events, for message-like events only, or not at
 * all. They travel as their ordinal + 1.
 */
enum class TimelineReadReceiptTracking { ALL_EVENTS, MESSAGE_LIKE_EVENTS, DISABLED }

/**
 * A condition that an event of a timeline can meet.
 */
sealed class TimelineEventCondition {
    data class EventType(val v1: TimelineEventType) : TimelineEventCondition()
    data class MembershipChange(val v1: MembershipChangeFilter) : TimelineEventCondition()
    object ProfileChange : TimelineEventCondition()
    object AnyCustomMessageLikeEvent : TimelineEventCondition()
    object AnyCustomStateEvent : TimelineEventCondition()
}

/**
 * Shows only the events that meet one of the conditions, or all but those.
 */
sealed class TimelineEventFilter {
    data class Include(val v1: List<TimelineEventCondition>) : TimelineEventFilter()
    data class Exclude(val v1: List<TimelineEventCondition>) : TimelineEventFilter()
}

/**
 * How a timeline focused on an event treats threads.
 */
sealed class TimelineEventFocusThreadMode {
    object ForceThread : TimelineEventFocusThreadMode()
    data class Automatic(val hideThreadedEvents: Boolean) : TimelineEventFocusThreadMode()
}

/**
 * Reads a condition as FfiConverterSequenceTypeTimelineEventCondition writes it.
 */
object FfiConverterTypeTimelineEventCondition {
    @JvmStatic
    fun read_2(buf: ByteBuffer): TimelineEventCondition = when (buf.getInt()) {
        1 -> TimelineEventCondition.EventType(FfiConverterTypeTimelineEventType.read(buf))
        2 -> TimelineEventCondition.MembershipChange(
            MembershipChangeFilter.entries.getOrNull(buf.getInt() - 1)
                ?: throw RuntimeException("invalid enum value, something is very wrong!!")
        )
        3 -> TimelineEventCondition.ProfileChange
        4 -> TimelineEventCondition.AnyCustomMessageLikeEvent
        5 -> TimelineEventCondition.AnyCustomStateEvent
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }
}
