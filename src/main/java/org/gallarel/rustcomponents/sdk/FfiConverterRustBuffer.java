package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

/**
 * Converts values of T to and from the FFI byte format.
 */
public interface FfiConverterRustBuffer<T> {
    T read(ByteBuffer buf);

    long allocationSize_I7RO_PI(T value);

    void write(T value, ByteBuffer buf);

    T liftFromRustBuffer(RustBuffer.ByValue rbuf);

    abstract class DefaultImpls {
        public static <T> T lift(FfiConverterRustBuffer<T> converter, RustBuffer.ByValue rbuf) {
            return converter.liftFromRustBuffer(rbuf);
        }

        /**
         * Reads one value that must fill the whole buffer, then frees the buffer.
         */
        public static <T> T liftFromRustBuffer(FfiConverterRustBuffer<T> converter, RustBuffer.ByValue rbuf) {
            ByteBuffer buf = rbuf.asByteBuffer();
            try {
                T value = converter.read(buf);
                if (buf.hasRemaining()) {
                    throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                }
                return value;
            } finally {
                RustBuffer.Companion.free$sdk_android_release(rbuf);
            }
        }
    }
}
