/*
 * Converts steady-state errors between SteadyStateException variants and the RustBuffer byte
 * layout used across the FFI. read takes a 4-byte variant tag (1 BackupDisabled, 2 Connection, 3
 * Lagged), then a 4-byte length, then that many UTF-8 message bytes. write emits only the tag, so
 * allocationSize reserves exactly 4 bytes. liftFromRustBuffer defers to the interface's default
 * implementation.
 */
package org.gallarel.rustcomponents.sdk;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.google.firebase.messaging.MessagingAnalytics$$ExternalSyntheticLambda0;

import java.nio.ByteBuffer;

import kotlin.text.Charsets;

public final class FfiConverterTypeSteadyStateError implements FfiConverterRustBuffer {
    public static final FfiConverterTypeSteadyStateError INSTANCE = new FfiConverterTypeSteadyStateError();

    @Override
    public final long allocationSize_I7RO_PI(Object error) {
        // Only the variant tag is written.
        return 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The tag is consumed first. Each case then reads its own length-prefixed message, so the
        // buffer position ends just after the message bytes.
        switch (buf.getInt()) {
            case 1: {
                byte[] messageBytes = new byte[buf.getInt()];
                buf.get(messageBytes);
                return new SteadyStateException.BackupDisabled(new String(messageBytes, Charsets.UTF_8));
            }
            case 2: {
                byte[] messageBytes = new byte[buf.getInt()];
                buf.get(messageBytes);
                return new SteadyStateException.Connection(new String(messageBytes, Charsets.UTF_8));
            }
            case 3: {
                byte[] messageBytes = new byte[buf.getInt()];
                buf.get(messageBytes);
                return new SteadyStateException.Lagged(new String(messageBytes, Charsets.UTF_8));
            }
            default:
                // Tags outside 1..3 land here; if the call returns, read yields null rather than
                // an exception value.
                MessagingAnalytics$$ExternalSyntheticLambda0.m("invalid error enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        // An argument that is not a SteadyStateException fails this cast with ClassCastException
        // before anything is written.
        SteadyStateException value = (SteadyStateException) o;
        if (value instanceof SteadyStateException.BackupDisabled) {
            buf.putInt(1);
        } else if (value instanceof SteadyStateException.Connection) {
            buf.putInt(2);
        } else if (value instanceof SteadyStateException.Lagged) {
            buf.putInt(3);
        } else {
            // Subclasses other than the three handled above get no tag written at all.
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
    }
}
