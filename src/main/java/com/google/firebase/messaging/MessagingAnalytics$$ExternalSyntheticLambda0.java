package com.google.firebase.messaging;

/**
 * Outlined throw of the FFI converters: an unknown tag.
 */
public final class MessagingAnalytics$$ExternalSyntheticLambda0 {
    public static void m(String message) {
        throw new RuntimeException(message);
    }

    /**
     * A required value that is null.
     */
    public static void m$1(String message) {
        throw new NullPointerException(message);
    }
}
