/*
 * Decodes the thread list pagination state. A 4-byte tag of 1 gives Idle with a boolean read from
 * the next byte, and a tag of 2 gives the shared Loading instance. liftFromRustBuffer uses the
 * default lift and casts its result to ThreadListPaginationState.
 */
package uniffi.matrix_sdk_ui;

import com.google.firebase.messaging.MessagingAnalytics$$ExternalSyntheticLambda0;

import java.nio.ByteBuffer;

public final class FfiConverterTypeThreadListPaginationState implements FfiConverterRustBuffer {
    public static final FfiConverterTypeThreadListPaginationState INSTANCE = new FfiConverterTypeThreadListPaginationState();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (ThreadListPaginationState) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int readInt = byteBuffer.getInt();
        if (readInt != 1) {
            if (readInt == 2) {
                return ThreadListPaginationState.Loading.INSTANCE;
            }
            MessagingAnalytics$$ExternalSyntheticLambda0.m("invalid enum value, something is very wrong!!");
            return null;
        }
        // Only this branch consumes a byte past the tag; a zero byte gives Idle(false).
        return new ThreadListPaginationState.Idle(byteBuffer.get() != 0);
    }
}
