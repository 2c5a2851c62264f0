/*
 * Serializes a raw X.509 signature into a byte buffer as three fields in a fixed order: signature
 * bytes, certificate chain text, then signature scheme. allocationSize_I7RO_PI reports how many
 * bytes write needs, so any change to the layout in one must be made in the other.
 */
package uniffi.matrix_sdk_crypto;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterTypeRawX509Signature implements FfiConverterRustBuffer {
    public static final FfiConverterTypeRawX509Signature INSTANCE = new FfiConverterTypeRawX509Signature();

    @Override
    public final long allocationSize_I7RO_PI(Object obj) {
        RawX509Signature rawX509Signature = (RawX509Signature) obj;
        rawX509Signature.getClass();
        // The signature field takes its byte count plus a 4-byte length prefix, so 64 signature
        // bytes need 68.
        long signatureSize = rawX509Signature.getSignatureBytes().length + 4L;
        long withChainSize = Level$EnumUnboxingLocalUtility.m(rawX509Signature.getCertificateChain().length(), 3L, 4L, signatureSize);
        rawX509Signature.getSignatureScheme().getClass();
        // These 4 bytes are for the scheme tag that write puts last.
        return withChainSize + 4L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        RawX509Signature rawX509Signature = (RawX509Signature) obj;
        rawX509Signature.getClass();
        byte[] signatureBytes = rawX509Signature.getSignatureBytes();
        byteBuffer.putInt(signatureBytes.length);
        byteBuffer.put(signatureBytes);
        // The chain is encoded as UTF-8 with REPORT requested for encoding errors. The length
        // prefix is the encoded byte count, not the string's character count, so non-ASCII text
        // makes the two differ.
        ByteBuffer encodedChain = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, rawX509Signature.getCertificateChain());
        byteBuffer.putInt(encodedChain.limit());
        byteBuffer.put(encodedChain);
        X509SignatureScheme signatureScheme = rawX509Signature.getSignatureScheme();
        signatureScheme.getClass();
        // The scheme tag is its ordinal plus one, so the first constant is written as 1.
        byteBuffer.putInt(signatureScheme.ordinal() + 1);
    }
}
