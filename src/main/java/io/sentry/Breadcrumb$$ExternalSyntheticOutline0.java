package io.sentry;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * Outlined string encoding of the FFI converters. A coding error is thrown as it is, unchecked
 * by the compiler, as the Kotlin callers expect.
 */
public final class Breadcrumb$$ExternalSyntheticOutline0 {
    public static ByteBuffer m(CharsetEncoder encoder, CodingErrorAction action, String value) {
        encoder.onMalformedInput(action);
        try {
            return encoder.encode(CharBuffer.wrap(value));
        } catch (CharacterCodingException e) {
            throw Breadcrumb$$ExternalSyntheticOutline0.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
