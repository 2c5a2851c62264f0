/*
 * Converts GrantGeneratedQrLoginProgress values to and from a byte buffer. Each encoding starts
 * with a four-byte variant index from 1 to 6, and read switches on it to rebuild the variant.
 * write emits the same index and then the variant's fields, and allocationSize_I7RO_PI returns an
 * upper bound on that output so a buffer can be sized beforehand. Starting, SyncingSecrets and
 * Done carry no payload. QrReady and QrScanned carry an eight-byte handle, and WaitingForAuth
 * carries a length-prefixed UTF-8 string followed by a handle.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

public final class FfiConverterTypeGrantGeneratedQrLoginProgress implements FfiConverterRustBuffer {
  /**
   * Single shared instance; the converter keeps no state between calls.
   */
  public static final FfiConverterTypeGrantGeneratedQrLoginProgress INSTANCE = new FfiConverterTypeGrantGeneratedQrLoginProgress();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    // Delegates to the interface's shared default implementation, passing this converter.
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // The index is consumed first; any index outside 1 to 6 ends in a RuntimeException.
    switch(buf.getInt()) {
      case 1: return GrantGeneratedQrLoginProgress.Starting.INSTANCE;
      case 2: return new GrantGeneratedQrLoginProgress.QrReady(new QrCodeData(buf.getLong()));
      case 3: return new GrantGeneratedQrLoginProgress.QrScanned(new WidgetDriver(buf.getLong(), 1));
      case 4: {
        // The int prefix is a UTF-8 byte count, not a char count, and the string bytes precede the
        // handle, the same order write uses.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        String verificationUri = new String(bytes, Charsets.UTF_8);
        return new GrantGeneratedQrLoginProgress.WaitingForAuth(verificationUri, new WidgetDriver(buf.getLong(), 2));
      }
      case 5: return GrantGeneratedQrLoginProgress.SyncingSecrets.INSTANCE;
      case 6: return GrantGeneratedQrLoginProgress.Done.INSTANCE;
      default: throw new RuntimeException("invalid enum value, something is very wrong!!");
    }
  }

  @Override
  public final long allocationSize_I7RO_PI(Object value) {
        // Four bytes for the index, plus each variant's payload bound.
        return 4L
        +switch((GrantGeneratedQrLoginProgress) value) {
      case GrantGeneratedQrLoginProgress.Starting paramVal -> {
        yield 0L;
      }
      case GrantGeneratedQrLoginProgress.QrReady paramVal -> {
        yield 8L;
      }
      case GrantGeneratedQrLoginProgress.QrScanned paramVal -> {
        yield 8L;
      }
      // For a 10-char URI this yields 42, so the total is 46, even though an all-ASCII URI
      // actually writes 4 + 4 + 10 + 8 = 26 bytes.
      case GrantGeneratedQrLoginProgress.WaitingForAuth paramVal -> {
        // length prefix, at most three UTF-8 bytes per char, then the handle
        yield paramVal.getVerificationUri().length() * 3L + 12L;
      }
      case GrantGeneratedQrLoginProgress.SyncingSecrets paramVal -> {
        yield 0L;
      }
      case GrantGeneratedQrLoginProgress.Done paramVal -> {
        yield 0L;
      }
      default -> throw new NoWhenBranchMatchedException();
    };
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    switch ((GrantGeneratedQrLoginProgress) value) {
      case GrantGeneratedQrLoginProgress.Starting paramVal -> {
        buf.putInt(1);
      }
      case GrantGeneratedQrLoginProgress.QrReady paramVal -> {
        buf.putInt(2);
        // Writes the value returned by uniffiCloneHandle as the eight bytes that read turns back
        // into a QrCodeData.
        buf.putLong(paramVal.getQrCode().uniffiCloneHandle());
      }
      case GrantGeneratedQrLoginProgress.QrScanned paramVal -> {
        buf.putInt(3);
        buf.putLong(paramVal.getCheckCodeSender().uniffiCloneHandle());
      }
      case GrantGeneratedQrLoginProgress.WaitingForAuth paramVal -> {
        buf.putInt(4);
        ByteBuffer encoded;
        try {
          // With REPORT, malformed input such as an unpaired surrogate throws
          // CharacterCodingException instead of being silently replaced.
          encoded = Charsets.UTF_8.newEncoder()
              .onMalformedInput(CodingErrorAction.REPORT)
              .encode(CharBuffer.wrap(paramVal.getVerificationUri()));
        } catch (CharacterCodingException e) {
          // Because the call is written as a throw, the compiler can see that encoded is assigned
          // whenever the code below runs.
          throw rethrowUnchecked(e);
        }
        // The encoder returns its buffer positioned at 0, so limit() is the encoded byte count
        // that read uses to size its array.
        buf.putInt(encoded.limit());
        buf.put(encoded);
        // The handle goes after the string bytes because read expects it there.
        buf.putLong(paramVal.getContinuationSender().uniffiCloneHandle());
      }
      case GrantGeneratedQrLoginProgress.SyncingSecrets paramVal -> {
        buf.putInt(5);
      }
      case GrantGeneratedQrLoginProgress.Done paramVal -> {
        buf.putInt(6);
      }
      // Reached only by a value that matches none of the six variants.
      default -> throw new NoWhenBranchMatchedException();
    }
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws E {
    // E is inferred as RuntimeException at each call site, so no throws clause is needed, and the
    // method never returns normally.
    throw (E) t;
  }
}
