package org.gallarel.rustcomponents.sdk;

import kotlin.io.ByteStreamsKt;

/**
 * Has no fields, so every use shares this single instance.
 */
public final class TimelineFilter$All extends ByteStreamsKt {
    public static final TimelineFilter$All INSTANCE = new TimelineFilter$All();
}
