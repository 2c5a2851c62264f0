package com.sun.jna;

/**
 * Outlined throw of the FFI converters: an enum ordinal out of range.
 */
public final class Union$$ExternalSyntheticBUOutline0 {
    public static void m(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
