package io.sentry;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * Outlined helpers: the string encoding of the FFI converters, and two pieces of compiled-form
 * composables (a string resource read inside a replace group, and the throw of a `when` that
 * matched no branch). A coding error is thrown as it is, unchecked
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

    /**
     * Reads string resource {@code resId} inside a replace group keyed {@code key}. {@code
     * composer} and {@code same} are the one composer, as the compiled code passes it twice.
     */
    public static String m(androidx.compose.runtime.Composer composer, int key, int resId, androidx.compose.runtime.Composer same, boolean unused) {
        composer.startReplaceGroup(key);
        String value = androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, same, 0);
        composer.endReplaceGroup();
        return value;
    }

    /**
     * A {@code when} in a composable matched no branch: opens and closes the replace group keyed
     * {@code key}, as the branches do, then throws. It never returns; the return type lets callers
     * write {@code throw m(...)}.
     */
    public static RuntimeException m(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
