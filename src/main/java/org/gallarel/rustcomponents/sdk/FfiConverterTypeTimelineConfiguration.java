/*
 * Converts TimelineConfiguration to and from its RustBuffer layout. The fields go in this order:
 * focus variant, filter variant, optional internal id prefix, date divider mode, read receipt
 * tracking mode and the report-UTDs flag. Variants travel as a 4-byte tag numbered from 1 followed
 * by their payload, and plain enums travel as ordinal plus one. allocationSize walks the same
 * variants as write to size the buffer, and read decodes tags in the order write emits them, so a
 * change to any variant's payload must be made in all three methods. Nested event conditions are
 * handled by the uniffi.matrix_sdk_ui converters.
 */
package org.gallarel.rustcomponents.sdk;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.google.firebase.messaging.MessagingAnalytics$$ExternalSyntheticLambda0;
import com.sun.jna.Union$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;


import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import uniffi.matrix_sdk_ui.FfiConverterSequenceTypeTimelineEventCondition;
import uniffi.matrix_sdk_ui.FfiConverterTypeTimelineEventCondition;
import uniffi.matrix_sdk_ui.TimelineEventFilter;
import uniffi.matrix_sdk_ui.TimelineEventFilter;
import uniffi.matrix_sdk_ui.TimelineEventFocusThreadMode;
import uniffi.matrix_sdk_ui.TimelineEventFocusThreadMode;
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking;

public final class FfiConverterTypeTimelineConfiguration implements FfiConverterRustBuffer {
    public static final FfiConverterTypeTimelineConfiguration INSTANCE = new FfiConverterTypeTimelineConfiguration();

    @Override
    public final long allocationSize_I7RO_PI(Object o) {
        TimelineConfiguration value = (TimelineConfiguration) o;
        TimelineFocus focus = value.getFocus();
        long focusSize;
        // Starts at zero so a filter variant that matches no branch adds nothing to the total.
        long filterSize = 0L;
        if (focus instanceof TimelineFocus.Live) {
            // Live is the 4-byte tag plus one boolean byte.
            focusSize = 5L;
        } else if (focus instanceof TimelineFocus.Event) {
            TimelineFocus.Event event = (TimelineFocus.Event) focus;
            // Tag, event id and the context event count.
            long eventSize = event.getEventId().length() * 3L + 10L;
            // Example: event id "$abc" gives 4*3 + 10 = 22 (tag 4, length prefix 4, context count
            // 2). Automatic then adds its tag and boolean for 27, and ForceThread only its tag for
            // 26.
            TimelineEventFocusThreadMode threadMode = event.getThreadMode();
            if (threadMode instanceof TimelineEventFocusThreadMode.ForceThread) {
                focusSize = eventSize + 4L;
            } else if (threadMode instanceof TimelineEventFocusThreadMode.Automatic) {
                focusSize = eventSize + 5L;
            } else {
                // An unknown thread mode leaves the focus size at zero if the call returns.
                TransportImpl$$ExternalSyntheticLambda0.m();
                focusSize = 0L;
            }
        } else if (focus instanceof TimelineFocus.Thread) {
            // Thread needs its tag and a length prefix (8) plus up to three bytes per char of the
            // root event id.
            focusSize = ((TimelineFocus.Thread) focus).getRootEventId().length() * 3L + 8L;
        } else if (focus instanceof TimelineFocus.PinnedEvents) {
            // PinnedEvents carries no payload, only its tag.
            focusSize = 4L;
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
            focusSize = 0L;
        }
        TimelineFilter filter = value.getFilter();
        if (filter instanceof TimelineFilter.All) {
            filterSize = 4L;
        } else if (filter instanceof TimelineFilter.OnlyMessage) {
            List<RoomMessageEventMessageType> types = ((TimelineFilter.OnlyMessage) filter).getTypes();
            // Capacity is the list size, or 10 when the types are not a Collection.
            ArrayList<kotlin.ULong> typeSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            for (RoomMessageEventMessageType type : types) {
                // The loop ignores the element and passes 4L per entry, matching the single 4-byte
                // ordinal that write emits per type.
                Level$EnumUnboxingLocalUtility.m(4L, typeSizes);
            }
            // The 8 covers the OnlyMessage tag and the 4-byte count. If each entry is 4, three
            // types give 12 + 8 = 20.
            filterSize = UCollectionsKt.sumOfULong(typeSizes) + 8L;
        } else if (filter instanceof TimelineFilter.EventFilter) {
            TimelineEventFilter eventFilter = ((TimelineFilter.EventFilter) filter).getFilter();
            if (eventFilter instanceof TimelineEventFilter.Include) {
                // Both 4-byte additions are tags: the outer filter tag 3 and the inner Include or
                // Exclude tag. The conditions themselves are sized by the sequence converter.
                filterSize = FfiConverterSequenceTypeTimelineEventCondition.allocationSize_I7RO_PI(((TimelineEventFilter.Include) eventFilter)
                        .getV1()) + 4L + 4L;
            } else if (eventFilter instanceof TimelineEventFilter.Exclude) {
                filterSize = FfiConverterSequenceTypeTimelineEventCondition.allocationSize_I7RO_PI(((TimelineEventFilter.Exclude) eventFilter)
                        .getV1()) + 4L + 4L;
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
            }
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
        long size = filterSize + focusSize;
        String internalIdPrefix = value.getInternalIdPrefix();
        // A null prefix costs only its flag byte. A present one costs the flag, a 4-byte length
        // and up to three bytes per char.
        size += internalIdPrefix == null ? 1L : internalIdPrefix.length() * 3L + 5L;
        // Two enum ordinals and one boolean.
        return size + 9L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        TimelineFocus focus;
        // Focus tag: 1 Live, 2 Event, 3 Thread, 4 PinnedEvents.
        switch (buf.getInt()) {
            case 1:
                // Any non-zero byte decodes as true.
                focus = new TimelineFocus.Live(buf.get() != 0);
                break;
            case 2: {
                byte[] eventIdBytes = new byte[buf.getInt()];
                buf.get(eventIdBytes);
                String eventId = new String(eventIdBytes, Charsets.UTF_8);
                // The context event count is read as a 2-byte short, mirroring putShort in write.
                short numContextEvents = buf.getShort();
                TimelineEventFocusThreadMode threadMode = null;
                // Thread mode tag: 1 is ForceThread with no payload, and 2 is Automatic followed
                // by a boolean byte.
                switch (buf.getInt()) {
                    case 1:
                        threadMode = TimelineEventFocusThreadMode.ForceThread.INSTANCE;
                        break;
                    case 2:
                        threadMode = new TimelineEventFocusThreadMode.Automatic(buf.get() != 0);
                        break;
                    default:
                        MessagingAnalytics$$ExternalSyntheticLambda0.m("invalid enum value, something is very wrong!!");
                        break;
                }
                // An unrecognised thread mode leaves threadMode null. The whole focus then becomes
                // null rather than an Event with a missing mode.
                focus = threadMode == null ? null : new TimelineFocus.Event(eventId, numContextEvents, threadMode);
                break;
            }
            case 3: {
                byte[] rootEventIdBytes = new byte[buf.getInt()];
                buf.get(rootEventIdBytes);
                focus = new TimelineFocus.Thread(new String(rootEventIdBytes, Charsets.UTF_8));
                break;
            }
            case 4:
                focus = TimelineFocus.PinnedEvents.INSTANCE;
                break;
            default:
                // An unknown focus tag leaves focus null if the call returns, and reading still
                // continues with the filter tag.
                MessagingAnalytics$$ExternalSyntheticLambda0.m("invalid enum value, something is very wrong!!");
                focus = null;
                break;
        }
        TimelineFilter filter;
        // Filter tag: 1 All, 2 OnlyMessage, 3 EventFilter; the nested ifs test these values in
        // reverse.
        int filterTag = buf.getInt();
        if (filterTag != 1) {
            if (filterTag != 2) {
                if (filterTag != 3) {
                    MessagingAnalytics$$ExternalSyntheticLambda0.m("invalid enum value, something is very wrong!!");
                    filter = null;
                } else {
                    TimelineEventFilter eventFilter;
                    // Inner tag 1 builds Include and 2 builds Exclude. Both payloads are a 4-byte
                    // count followed by that many conditions, decoded one by one from the same
                    // buffer.
                    switch (buf.getInt()) {
                        case 1: {
                            int count = buf.getInt();
                            ArrayList conditions = new ArrayList<>(count);
                            for (int index = 0; index < count; index++) {
                                conditions.add(FfiConverterTypeTimelineEventCondition.read_2(buf));
                            }
                            eventFilter = new TimelineEventFilter.Include(conditions);
                            break;
                        }
                        case 2: {
                            int count = buf.getInt();
                            ArrayList conditions = new ArrayList<>(count);
                            for (int index = 0; index < count; index++) {
                                conditions.add(FfiConverterTypeTimelineEventCondition.read_2(buf));
                            }
                            eventFilter = new TimelineEventFilter.Exclude(conditions);
                            break;
                        }
                        default:
                            MessagingAnalytics$$ExternalSyntheticLambda0.m("invalid enum value, something is very wrong!!");
                            eventFilter = null;
                            break;
                    }
                    // On an unknown inner tag, the EventFilter wraps a null filter instead of the
                    // whole filter becoming null.
                    filter = new TimelineFilter.EventFilter(eventFilter);
                }
            } else {
                int count = buf.getInt();
                ArrayList<RoomMessageEventMessageType> types = new ArrayList<>(count);
                boolean valid = true;
                for (int index = 0; index < count; index++) {
                    RoomMessageEventMessageType type;
                    try {
                        // Wire values are ordinal plus one, so 1 maps to values()[0]. A value of
                        // 0, a negative value or one past the last constant throws
                        // ArrayIndexOutOfBoundsException, which is caught here as its superclass.
                        type = RoomMessageEventMessageType.values()[buf.getInt() - 1];
                    } catch (IndexOutOfBoundsException e) {
                        Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
                        valid = false;
                        // The loop stops at the first bad type, and the filter then becomes null.
                        break;
                    }
                    types.add(type);
                }
                filter = valid ? new TimelineFilter.OnlyMessage(types) : null;
            }
        } else {
            filter = TimelineFilter.All.INSTANCE;
        }
        String internalIdPrefix;
        // Same flag-then-length-prefixed string layout as the other optional strings.
        if (buf.get() == 0) {
            internalIdPrefix = null;
        } else {
            byte[] prefixBytes = new byte[buf.getInt()];
            buf.get(prefixBytes);
            internalIdPrefix = new String(prefixBytes, Charsets.UTF_8);
        }
        DateDividerMode dateDividerMode;
        try {
            // A bad divider mode value makes read return null for the whole configuration, unlike
            // focus and filter, which continue with a null field.
            dateDividerMode = DateDividerMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
            return null;
        }
        TimelineReadReceiptTracking trackReadReceipts;
        try {
            // Read receipt tracking uses the same ordinal-plus-one encoding and likewise abandons
            // the whole record on a bad value.
            trackReadReceipts = TimelineReadReceiptTracking.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
            return null;
        }
        // The report-UTDs flag is the final byte; any non-zero value is true.
        boolean reportUtds = buf.get() != 0;
        return new TimelineConfiguration(focus, filter, internalIdPrefix, dateDividerMode, trackReadReceipts, reportUtds);
    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        TimelineConfiguration value = (TimelineConfiguration) o;
        TimelineFocus focus = value.getFocus();
        if (focus instanceof TimelineFocus.Live) {
            buf.putInt(1);
            // Booleans are written as exactly 1 or 0.
            buf.put(((TimelineFocus.Live) focus).getHideThreadedEvents() ? (byte) 1 : (byte) 0);
        } else if (focus instanceof TimelineFocus.Event) {
            buf.putInt(2);
            TimelineFocus.Event event = (TimelineFocus.Event) focus;
            // The returned buffer's limit is the encoded length, written as the 4-byte prefix
            // before the id bytes.
            ByteBuffer eventIdBytes = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, event.getEventId());
            buf.putInt(eventIdBytes.limit());
            buf.put(eventIdBytes);
            // Two bytes, matching getShort in read and the 2 bytes counted in allocationSize.
            buf.putShort(event.getNumContextEvents_Mh2AYeg());
            TimelineEventFocusThreadMode threadMode = event.getThreadMode();
            if (threadMode instanceof TimelineEventFocusThreadMode.ForceThread) {
                buf.putInt(1);
            } else if (threadMode instanceof TimelineEventFocusThreadMode.Automatic) {
                buf.putInt(2);
                buf.put(((TimelineEventFocusThreadMode.Automatic) threadMode).getHideThreadedEvents() ? (byte) 1
                        : (byte) 0);
            } else {
                // An unknown thread mode leaves tag 2, the id and the count written, but no mode
                // tag.
                TransportImpl$$ExternalSyntheticLambda0.m();
            }
        } else if (focus instanceof TimelineFocus.Thread) {
            buf.putInt(3);
            ByteBuffer rootEventIdBytes = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, ((TimelineFocus.Thread) focus).getRootEventId());
            Level$EnumUnboxingLocalUtility.m(rootEventIdBytes, buf, rootEventIdBytes);
        } else if (focus instanceof TimelineFocus.PinnedEvents) {
            // No payload follows the PinnedEvents tag.
            buf.putInt(4);
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
        TimelineFilter filter = value.getFilter();
        if (filter instanceof TimelineFilter.All) {
            buf.putInt(1);
        } else if (filter instanceof TimelineFilter.OnlyMessage) {
            buf.putInt(2);
            List<RoomMessageEventMessageType> types = ((TimelineFilter.OnlyMessage) filter).getTypes();
            // The count precedes the entries so read can size its list and loop exactly that many
            // times.
            buf.putInt(types.size());
            for (RoomMessageEventMessageType type : types) {
                // Ordinal plus one, so the first constant goes out as 1 and read subtracts one to
                // index values().
                buf.putInt(type.ordinal() + 1);
            }
        } else if (filter instanceof TimelineFilter.EventFilter) {
            buf.putInt(3);
            TimelineEventFilter eventFilter = ((TimelineFilter.EventFilter) filter).getFilter();
            if (eventFilter instanceof TimelineEventFilter.Include) {
                buf.putInt(1);
                // The inner tag must precede the sequence so read knows whether to wrap the
                // conditions in Include or Exclude.
                FfiConverterSequenceTypeTimelineEventCondition.write(((TimelineEventFilter.Include) eventFilter).getV1(), buf);
            } else if (eventFilter instanceof TimelineEventFilter.Exclude) {
                buf.putInt(2);
                FfiConverterSequenceTypeTimelineEventCondition.write(((TimelineEventFilter.Exclude) eventFilter).getV1(), buf);
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
            }
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
        String internalIdPrefix = value.getInternalIdPrefix();
        if (internalIdPrefix == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            ByteBuffer prefixBytes = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, internalIdPrefix);
            Level$EnumUnboxingLocalUtility.m(prefixBytes, buf, prefixBytes);
        }
        // Field order here must stay aligned with read: divider mode, receipt tracking, then the
        // report-UTDs byte.
        buf.putInt(value.getDateDividerMode().ordinal() + 1);
        buf.putInt(value.getTrackReadReceipts().ordinal() + 1);
        buf.put(value.getReportUtds() ? (byte) 1 : (byte) 0);
    }
}
