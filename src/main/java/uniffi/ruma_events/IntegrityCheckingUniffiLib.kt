/*
 * Loading this object runs its init block once, which binds the external functions below to the
 * library named by findLibraryName and then compares what they return against fixed constants. The
 * first mismatch throws a RuntimeException, so the object fails to initialize and later accesses
 * to it fail as well.
 */
package uniffi.ruma_events

import com.sun.jna.Native

// Registers the native library and verifies that its contract version and API checksums match these bindings.
internal object IntegrityCheckingUniffiLib {
    /**
     * Registration must come first, because the external functions below are bound to native code
     * only after Native.register has run for this class.
     */
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())
        // The contract version is compared whole, with no masking, and before any checksum, so a
        // contract mismatch gets its own message.
        if (30 != ffi_ruma_events_uniffi_contract_version()) {
            throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
        }
        // Only the low 16 bits of each checksum are compared
        if ((uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string() and 0xffff) != 51810) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string() and 0xffff) != 52367) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_message_like_event_type_from_string() and 0xffff) != 24196) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string() and 0xffff) != 53674) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_state_event_type_from_string() and 0xffff) != 63281) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_timeline_event_type_from_string() and 0xffff) != 30144) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_to_device_event_type_from_string() and 0xffff) != 26044) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
    }

    /**
     * Each of these takes no arguments and returns the Int that init masks and compares; nothing
     * else in this object calls them.
     */
    external fun uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string(
): Int
    external fun uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string(
): Int
    external fun uniffi_ruma_events_checksum_func_message_like_event_type_from_string(
): Int
    external fun uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string(
): Int
    external fun uniffi_ruma_events_checksum_func_state_event_type_from_string(
): Int
    external fun uniffi_ruma_events_checksum_func_timeline_event_type_from_string(
): Int
    external fun uniffi_ruma_events_checksum_func_to_device_event_type_from_string(
): Int
    external fun ffi_ruma_events_uniffi_contract_version(): Int
}
