/*
 * Reads the space room list pagination state using the same layout as the other pagination states:
 * tag 1 is Idle followed by one boolean byte, and tag 2 is the Loading singleton.
 * liftFromRustBuffer hands off to the default lift and casts the result to
 * SpaceRoomListPaginationState.
 */
package uniffi.matrix_sdk_ui;

import com.google.firebase.messaging.MessagingAnalytics$$ExternalSyntheticLambda0;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSpaceRoomListPaginationState implements FfiConverterRustBuffer {
    public static final FfiConverterTypeSpaceRoomListPaginationState INSTANCE = new FfiConverterTypeSpaceRoomListPaginationState();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (SpaceRoomListPaginationState) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int readInt = byteBuffer.getInt();
        if (readInt != 1) {
            if (readInt == 2) {
                return SpaceRoomListPaginationState.Loading.INSTANCE;
            }
            MessagingAnalytics$$ExternalSyntheticLambda0.m("invalid enum value, something is very wrong!!");
            return null;
        }
        // The flag is true for any nonzero byte and false only for 0.
        return new SpaceRoomListPaginationState.Idle(byteBuffer.get() != 0);
    }
}
