/*
 * Sizes and writes a list of timeline event conditions. Each element is a 4-byte tag from 1 to 5,
 * chosen by variant, followed by its payload. For EventType the payload comes from
 * FfiConverterTypeTimelineEventType. For MembershipChange it is a 4-byte filter tag. The other
 * variants have no payload. allocationSize_I7RO_PI mirrors write element by element and adds 4
 * bytes on top of the sum.
 */
package uniffi.matrix_sdk_ui;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.UCollectionsKt;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import uniffi.ruma_events.FfiConverterTypeTimelineEventType;

public abstract class FfiConverterSequenceTypeTimelineEventCondition implements FfiConverterRustBuffer<List<? extends TimelineEventCondition>> {
    /**
     * Collects one size per element and then sums them. Size is reset to 4 on each pass, which
     * covers the tag alone; variants with no payload keep that value.
     */
    public static long allocationSize_I7RO_PI(List list) {
        list.getClass();
        ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (true) {
            long size = 4;
            if (it.hasNext()) {
                TimelineEventCondition timelineEventCondition = (TimelineEventCondition) it.next();
                timelineEventCondition.getClass();
                if (timelineEventCondition instanceof TimelineEventCondition.EventType) {
                    // EventType costs its own encoded size plus the 4-byte tag.
                    size = FfiConverterTypeTimelineEventType.allocationSize_I7RO_PI_2(((TimelineEventCondition.EventType) timelineEventCondition).getV1()) + 4;
                } else if (timelineEventCondition instanceof TimelineEventCondition.MembershipChange) {
                    ((TimelineEventCondition.MembershipChange) timelineEventCondition).getV1().getClass();
                    // MembershipChange costs the tag plus a 4-byte filter ordinal, 8 in all.
                    size = 8;
                } else if (!(timelineEventCondition instanceof TimelineEventCondition.ProfileChange) && !(timelineEventCondition instanceof TimelineEventCondition.AnyCustomMessageLikeEvent) && !(timelineEventCondition instanceof TimelineEventCondition.AnyCustomStateEvent)) {
                    TransportImpl$$ExternalSyntheticLambda0.m();
                    return 0L;
                }
                Level$EnumUnboxingLocalUtility.m(size, sizes);
            } else {
                // Example: an EventType whose own size is 10, a MembershipChange and a
                // ProfileChange give 14 + 8 + 4, plus 4, for 30 bytes.
                return UCollectionsKt.sumOfULong(sizes) + 4;
            }
        }
    }

    /**
     * Writes elements in list order, with tags and payload sizes that must match what
     * allocationSize_I7RO_PI counted for each one.
     */
    public static void write(List list, ByteBuffer byteBuffer) {
        Iterator it = Level$EnumUnboxingLocalUtility.m(list, byteBuffer);
        while (it.hasNext()) {
            TimelineEventCondition timelineEventCondition = (TimelineEventCondition) it.next();
            timelineEventCondition.getClass();
            if (timelineEventCondition instanceof TimelineEventCondition.EventType) {
                byteBuffer.putInt(1);
                FfiConverterTypeTimelineEventType.write(((TimelineEventCondition.EventType) timelineEventCondition).getV1(), byteBuffer);
            } else if (timelineEventCondition instanceof TimelineEventCondition.MembershipChange) {
                byteBuffer.putInt(2);
                MembershipChangeFilter filter = ((TimelineEventCondition.MembershipChange) timelineEventCondition).getV1();
                filter.getClass();
                // The filter is written as its ordinal plus one. These are the 4 bytes that bring
                // this variant's size to 8.
                byteBuffer.putInt(filter.ordinal() + 1);
            } else if (timelineEventCondition instanceof TimelineEventCondition.ProfileChange) {
                // Tags 3 to 5 are written alone, matching their size of 4.
                byteBuffer.putInt(3);
            } else if (timelineEventCondition instanceof TimelineEventCondition.AnyCustomMessageLikeEvent) {
                byteBuffer.putInt(4);
            } else if (timelineEventCondition instanceof TimelineEventCondition.AnyCustomStateEvent) {
                byteBuffer.putInt(5);
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
                return;
            }
        }
    }
}
