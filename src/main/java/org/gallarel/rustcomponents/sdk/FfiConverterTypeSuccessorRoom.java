/*
 * Encodes and decodes SuccessorRoom as a RustBuffer record: a length-prefixed UTF-8 room id, then
 * an optional reason. The reason is carried as a flag byte and, when present, another
 * length-prefixed string. allocationSize gives an upper bound for the buffer. read consumes the
 * fields in that order and the typed write produces them in the same order, so all three must
 * change together.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterTypeSuccessorRoom implements FfiConverterRustBuffer {
    public static final FfiConverterTypeSuccessorRoom INSTANCE = new FfiConverterTypeSuccessorRoom();

    @Override
    public final long allocationSize_I7RO_PI(Object o) {
        SuccessorRoom value = (SuccessorRoom) o;
        // Strings take at most three UTF-8 bytes per char plus a length prefix.
        long roomIdSize = value.getRoomId().length() * 3L + 4L;
        String reason = value.getReason();
        return roomIdSize + (reason == null ? 1L : reason.length() * 3L + 5L);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        byte[] roomIdBytes = new byte[buf.getInt()];
        buf.get(roomIdBytes);
        Charset charset = Charsets.UTF_8;
        String roomId = new String(roomIdBytes, charset);
        String reason;
        // Flag byte 0 means no reason. Any non-zero flag is treated as present and is followed by
        // a 4-byte length that sizes the array.
        if (buf.get() == 0) {
            reason = null;
        } else {
            byte[] reasonBytes = new byte[buf.getInt()];
            reason = Level$EnumUnboxingLocalUtility.m(buf, reasonBytes, reasonBytes, charset);
        }
        return new SuccessorRoom(roomId, reason);
    }

    public final void write(SuccessorRoom value, ByteBuffer buf) {
        try {
            String roomId = value.getRoomId();
            Charset charset = Charsets.UTF_8;
            CharsetEncoder encoder = charset.newEncoder();
            CodingErrorAction action = CodingErrorAction.REPORT;
            ByteBuffer roomIdBytes = Breadcrumb$$ExternalSyntheticOutline0.m(encoder, action, roomId);
            // The returned buffer's limit is the encoded byte count, written as the 4-byte prefix
            // ahead of the bytes themselves.
            buf.putInt(roomIdBytes.limit());
            buf.put(roomIdBytes);
            String reason = value.getReason();
            if (reason == null) {
                // The null case writes only the 0 flag and returns, matching the single byte
                // allocationSize counts for a missing reason.
                buf.put((byte) 0);
                return;
            }
            buf.put((byte) 1);
            CharsetEncoder reasonEncoder = charset.newEncoder();
            // With REPORT, encode throws CharacterCodingException on malformed input instead of
            // substituting characters; that checked exception reaches the catch below.
            reasonEncoder.onMalformedInput(action);
            ByteBuffer reasonBytes = reasonEncoder.encode(CharBuffer.wrap(reason));
            Level$EnumUnboxingLocalUtility.m(reasonBytes, buf, reasonBytes);
        } catch (Throwable e) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // flow analysis.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        // Untyped interface entry point; a value of another type fails the cast before the typed
        // overload runs.
        write((SuccessorRoom) value, buf);
    }

    // Rethrows checked encoding errors without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
