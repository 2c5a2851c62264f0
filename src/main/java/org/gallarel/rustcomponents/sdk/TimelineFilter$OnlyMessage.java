package org.gallarel.rustcomponents.sdk;

import java.util.List;

import kotlin.io.ByteStreamsKt;

public final class TimelineFilter$OnlyMessage extends ByteStreamsKt {
    private final List<RoomMessageEventMessageType> types;

    /**
     * The wildcard list is cast and stored without copying. Later changes to it therefore show
     * through getTypes, hashCode and equals.
     */
    @SuppressWarnings("unchecked")
    public TimelineFilter$OnlyMessage(List<? extends RoomMessageEventMessageType> types) {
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
        return (obj instanceof TimelineFilter$OnlyMessage) && this.types.equals(((TimelineFilter$OnlyMessage) obj).types);
    }
}
