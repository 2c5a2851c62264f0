package okio;

/**
 * Outlined throw of the FFI buffer allocation: the native side gave no data pointer.
 */
public final class Path$$ExternalSyntheticBUOutline0 {
    public static void m$1(Object size) {
        throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
    }
}
