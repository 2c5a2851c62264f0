package okio;

/**
 * Outlined throw of the FFI buffer allocation: the native side gave no data pointer.
 */
public final class Path$$ExternalSyntheticBUOutline0 {
    /**
     * What is missing, and for what: "missing must be added for requirer".
     */
    public static void m(String mustBeAddedFor, Object requirer, Object missing) {
        throw new IllegalArgumentException(missing + mustBeAddedFor + requirer);
    }

    public static void m$1(Object size) {
        throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
    }

    /**
     * A value the callee can't take: the message says which and why.
     */
    public static void m$1(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * A resource of a type that nothing knows how to close.
     */
    public static void m() {
        throw new IllegalArgumentException();
    }
}
