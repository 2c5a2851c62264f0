/*
 * Describes which events a timeline shows as three variants: All, with no fields and a shared
 * INSTANCE; EventFilter, wrapping a TimelineEventFilter; and OnlyMessage, holding a list of
 * message types. The two variants with a field compare, hash and print by that field alone, so
 * filters with equal contents are equal.
 */
package org.gallarel.rustcomponents.sdk;

import uniffi.matrix_sdk_ui.TimelineEventFilter;
import java.util.List;

/**
 * Which events a timeline shows.
 */
public abstract class TimelineFilter {
    public static final class All extends TimelineFilter {
        /**
         * All overrides neither equals nor hashCode, so two All objects are equal only when they
         * are the same object; use INSTANCE rather than a new one.
         */
        public static final TimelineFilter.All INSTANCE = new TimelineFilter.All();
    }

    public static final class EventFilter extends TimelineFilter {
        private final TimelineEventFilter filter;

        public EventFilter(TimelineEventFilter filter) {
            this.filter = filter;
        }

        public final TimelineEventFilter getFilter() {
            return this.filter;
        }

        public final int hashCode() {
            return this.filter.hashCode();
        }

        public final String toString() {
            return "EventFilter(filter=" + this.filter + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof TimelineFilter.EventFilter) && this.filter.equals(((TimelineFilter.EventFilter) obj).filter);
        }
    }

    public static final class OnlyMessage extends TimelineFilter {
        private final List<RoomMessageEventMessageType> types;

        @SuppressWarnings("unchecked")
        public OnlyMessage(List<? extends RoomMessageEventMessageType> types) {
            // The list reference is stored as given, not copied, so later changes to it show
            // through getTypes, hashCode and equals; the cast only widens the stored element type.
            this.types = (List<RoomMessageEventMessageType>) types;
        }

        public final List<RoomMessageEventMessageType> getTypes() {
            return this.types;
        }

        public final int hashCode() {
            return this.types.hashCode();
        }

        public final String toString() {
            return "OnlyMessage(types=" + this.types + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof TimelineFilter.OnlyMessage) && this.types.equals(((TimelineFilter.OnlyMessage) obj).types);
        }
    }
}
