// Stand-in for the JavaCPP pointers of the map renderer's native runtime, which can't be had here:
// plain Java memory that records when it is freed, with only the members the app's code names.
package org.bytedeco.javacpp;

import java.nio.charset.StandardCharsets;

/**
 * A run of bytes in memory owned for native code.
 */
public class BytePointer extends Pointer {
    private final byte[] bytes;

    /**
     * Copies the bytes into the new memory.
     */
    public BytePointer(byte... bytes) {
        this.bytes = bytes.clone();
    }

    /**
     * The number of bytes.
     */
    public long capacity() {
        return bytes.length;
    }

    /**
     * The bytes up to the first zero byte, read as UTF-8.
     */
    public String getString() {
        checkAllocated();
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }
}
