package okhttp3.internal;

/**
 * Outlined throw of the native object handles: a call after destroy, or a counter overflow.
 */
public final class _UtilJvmKt$$ExternalSyntheticLambda0 {
    public static void m$2(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * A failed requirement on an argument.
     */
    public static void m$1(String message) {
        throw new IllegalArgumentException(message);
    }
}
