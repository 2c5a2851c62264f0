package com.google.firebase.messaging;

/**
 * Outlined throw of the FFI converters: an unknown tag.
 */
public final class MessagingAnalytics$$ExternalSyntheticLambda0 {
    public static void m(String message) {
        throw new RuntimeException(message);
    }
}
