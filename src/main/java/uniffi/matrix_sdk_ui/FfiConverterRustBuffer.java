package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;

/**
 * Reads values of T in the FFI byte format, for lifting them out of native buffers.
 */
public interface FfiConverterRustBuffer<T> {
    T read(ByteBuffer buf);

    T liftFromRustBuffer(RustBuffer.ByValue rbuf);

    abstract class DefaultImpls {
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
