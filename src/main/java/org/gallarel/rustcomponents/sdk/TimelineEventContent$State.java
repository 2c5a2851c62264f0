package org.gallarel.rustcomponents.sdk;

import okio._SegmentedByteString;

/**
 * Wraps one content value. Equality and hashing depend on that value alone, and a null content
 * fails in hashCode.
 */
public final class TimelineEventContent$State extends TimelineEventContent {
    private final _SegmentedByteString content;

    public TimelineEventContent$State(_SegmentedByteString content) {
        this.content = content;
    }

    public final _SegmentedByteString getContent() {
        return this.content;
    }

    public final int hashCode() {
        return this.content.hashCode();
    }

    public final String toString() {
        return "State(content=" + this.content + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TimelineEventContent$State) && this.content.equals(((TimelineEventContent$State) obj).content);
    }
}
