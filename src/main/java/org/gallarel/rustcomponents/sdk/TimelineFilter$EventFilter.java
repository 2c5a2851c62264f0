package org.gallarel.rustcomponents.sdk;

import io.sentry.DateUtils;

import kotlin.io.ByteStreamsKt;

/**
 * Equality and hashing delegate entirely to the wrapped filter. A null filter fails in hashCode
 * and equals.
 */
public final class TimelineFilter$EventFilter extends ByteStreamsKt {
    private final DateUtils filter;

    public TimelineFilter$EventFilter(DateUtils filter) {
        this.filter = filter;
    }

    public final DateUtils getFilter() {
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
        return (obj instanceof TimelineFilter$EventFilter) && this.filter.equals(((TimelineFilter$EventFilter) obj).filter);
    }
}
