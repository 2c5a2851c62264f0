/*
 * Converts TimelineEventType to and from a four-byte int that holds ordinal + 1, so that on
 * reading, 0 or anything past the last constant throws.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

/**
 * A timeline event type as its ordinal + 1 in four bytes.
 */
public final class FfiConverterTypeTimelineEventType {
    private FfiConverterTypeTimelineEventType() {
    }

    public static TimelineEventType read(ByteBuffer buf) {
        // RoomMember, at ordinal 11, arrives as 12; a 0 gives -1 and is rejected below.
        int index = buf.getInt() - 1;
        TimelineEventType[] values = TimelineEventType.values();
        if (index < 0 || index >= values.length) {
            throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
        return values[index];
    }

    public static long allocationSize_I7RO_PI_2(TimelineEventType value) {
        return 4L;
    }

    public static void write(TimelineEventType value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
