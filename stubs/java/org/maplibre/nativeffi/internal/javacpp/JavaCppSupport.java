// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal.javacpp;

import java.nio.charset.StandardCharsets;

import org.bytedeco.javacpp.BytePointer;

/**
 * Java values turned into native memory.
 */
public final class JavaCppSupport {
    public static final JavaCppSupport INSTANCE = new JavaCppSupport();

    private JavaCppSupport() {
    }

    /**
     * A zero-terminated UTF-8 copy of value; the caller frees it.
     */
    public BytePointer cString(String value) {
        return new BytePointer(value, StandardCharsets.UTF_8);
    }
}
