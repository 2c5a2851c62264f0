/*
 * Turns a value into a native buffer in the crypto bindings. allocationSize_I7RO_PI sizes the
 * value, the native allocator returns a buffer with that capacity, and write fills a big-endian
 * view from offset 0. len is set to the bytes actually written. Any throw from writing frees the
 * buffer and is rethrown.
 */
package uniffi.matrix_sdk_crypto;

import com.sun.jna.Pointer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import okio.Path$$ExternalSyntheticBUOutline0;

/**
 * Sizes and writes values of T in the FFI byte format, so that they can be lowered into native
 * buffers.
 */
public interface FfiConverterRustBuffer<T> {
    long allocationSize_I7RO_PI(T value);

    void write(T value, ByteBuffer buf);

    abstract class DefaultImpls {
        public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> ffiConverterRustBuffer, KotlinType kotlinType) {
            RustBuffer.ByValue byValue;
            UniffiRustCallStatus uniffiRustCallStatus;
            // write must stay within this count. Writing more overflows the view and triggers the
            // free below.
            long allocationSize = ffiConverterRustBuffer.allocationSize_I7RO_PI(kotlinType);
            RustBuffer.Companion rustBuffer$Companion = RustBuffer.Companion;
            rustBuffer$Companion.getClass();
            UniffiLib uniffiLibINSTANCE = UniffiLib.INSTANCE;
            uniffiRustCallStatus = new UniffiRustCallStatus();
            byValue = uniffiLibINSTANCE.ffi_matrix_sdk_crypto_rustbuffer_alloc(allocationSize, uniffiRustCallStatus);
            // Stops here if the native allocation reported a failure.
            Matrix_sdk_cryptoKt._access$uniffiCheckCallStatus(uniffiRustCallStatus);
            Pointer pointer = byValue.data;
            if (pointer != null) {
                try {
                    ByteBuffer byteBuffer = pointer.getByteBuffer(0L, byValue.capacity);
                    byteBuffer.order(ByteOrder.BIG_ENDIAN);
                    ffiConverterRustBuffer.write(kotlinType, byteBuffer);
                    // position() is the written byte count. A 4-byte int followed by 8 bytes
                    // yields len 12 regardless of capacity. writeField pushes the value to native
                    // memory.
                    byValue.writeField("len", Long.valueOf(byteBuffer.position()));
                    return byValue;
                } catch (Throwable th) {
                    RustBuffer.Companion.getClass();
                    // Releases the native buffer before the failure propagates.
                    RustBuffer.Companion.free$sdk_android_release(byValue);
                    throw th;
                }
            }
            Path$$ExternalSyntheticBUOutline0.m$1((Object) Long.toUnsignedString(allocationSize));
            return null;
        }
    }
}
