/*
 * Decodes a background task failure reason from a byte buffer. A 4-byte tag picks the variant, and
 * that variant's fields follow in order. A string is a 4-byte length followed by that many UTF-8
 * bytes. An optional string adds a flag byte in front of it.
 */
package uniffi.matrix_sdk_common;

import com.google.firebase.messaging.MessagingAnalytics$$ExternalSyntheticLambda0;

import java.nio.ByteBuffer;

import kotlin.text.Charsets;

public final class FfiConverterTypeBackgroundTaskFailureReason {
    public static final FfiConverterTypeBackgroundTaskFailureReason INSTANCE = new FfiConverterTypeBackgroundTaskFailureReason();

    public final Object read(ByteBuffer buf) {
        int readInt = buf.getInt();
        // Tag 1 is a panic with two optional strings, each read only when its flag byte is
        // nonzero. For example, flag 1, length 3 and three ASCII bytes decode to a 3-character
        // string, while flag 0 leaves that field null with no further bytes consumed.
        if (readInt == 1) {
            String first = null;
            if (buf.get() == 0) {
                first = null;
            } else {
                int length = buf.getInt();
                byte[] bytes = new byte[length];
                buf.get(bytes);
                first = new String(bytes, Charsets.UTF_8);
            }
            String second = null;
            if (buf.get() != 0) {
                int length = buf.getInt();
                byte[] bytes = new byte[length];
                buf.get(bytes);
                second = new String(bytes, Charsets.UTF_8);
            }
            return new BackgroundTaskFailureReason.Panic(first, second);
        } else if (readInt == 2) {
            int length = buf.getInt();
            byte[] bytes = new byte[length];
            buf.get(bytes);
            return new BackgroundTaskFailureReason.Error(new String(bytes, Charsets.UTF_8));
        } else if (readInt == 3) {
            return BackgroundTaskFailureReason.EarlyTermination.INSTANCE;
        } else {
            MessagingAnalytics$$ExternalSyntheticLambda0.m("invalid enum value, something is very wrong!!");
            return null;
        }
    }
}
