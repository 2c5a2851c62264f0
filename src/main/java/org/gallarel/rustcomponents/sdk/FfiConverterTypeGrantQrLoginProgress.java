/*
 * Converts GrantQrLoginProgress values to and from a byte buffer, using a four-byte variant index
 * from 1 to 5 followed by the variant's fields. read rebuilds the variant from the index, write
 * emits the index and then the fields in the same order, and allocationSize_I7RO_PI returns an
 * upper bound on write's output. EstablishingSecureChannel carries one check-code byte and a
 * length-prefixed UTF-8 string. WaitingForAuth carries a length-prefixed UTF-8 string and then an
 * eight-byte handle.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

public final class FfiConverterTypeGrantQrLoginProgress implements FfiConverterRustBuffer {
  /**
   * Single shared, stateless instance.
   */
  public static final FfiConverterTypeGrantQrLoginProgress INSTANCE = new FfiConverterTypeGrantQrLoginProgress();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    // Delegates to the interface's shared default implementation, passing this converter.
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // Indices here differ from the generated-QR converter: WaitingForAuth is 3, not 4. Any index
    // outside 1 to 5 throws.
    switch(buf.getInt()) {
      case 1: return GrantQrLoginProgress.Starting.INSTANCE;
      case 2: {
        // The single check-code byte is read before the string's length prefix, matching the order
        // in write.
        byte checkCode = buf.get();
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        String checkCodeString = new String(bytes, Charsets.UTF_8);
        return new GrantQrLoginProgress.EstablishingSecureChannel(checkCodeString, checkCode);
      }
      case 3: {
        // The prefix is the UTF-8 byte count, and the handle long comes after the string bytes.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        String verificationUri = new String(bytes, Charsets.UTF_8);
        return new GrantQrLoginProgress.WaitingForAuth(verificationUri, new WidgetDriver(buf.getLong(), 2));
      }
      case 4: return GrantQrLoginProgress.SyncingSecrets.INSTANCE;
      case 5: return GrantQrLoginProgress.Done.INSTANCE;
      default: throw new RuntimeException("invalid enum value, something is very wrong!!");
    }
  }

  @Override
  public final long allocationSize_I7RO_PI(Object value) {
        return 4L
        +switch((GrantQrLoginProgress) value) {
      case GrantQrLoginProgress.Starting paramVal -> {
        yield 0L;
      }
      // For a 2-char check code string this yields 11, giving a total of 15, while an ASCII string
      // actually writes 4 + 1 + 4 + 2 = 11 bytes.
      case GrantQrLoginProgress.EstablishingSecureChannel paramVal -> {
        // check code byte, length prefix, at most three UTF-8 bytes per char
        yield paramVal.getCheckCodeString().length() * 3L + 5L;
      }
      case GrantQrLoginProgress.WaitingForAuth paramVal -> {
        // length prefix, at most three UTF-8 bytes per char, then the handle
        yield paramVal.getVerificationUri().length() * 3L + 12L;
      }
      case GrantQrLoginProgress.SyncingSecrets paramVal -> {
        yield 0L;
      }
      case GrantQrLoginProgress.Done paramVal -> {
        yield 0L;
      }
      default -> throw new NoWhenBranchMatchedException();
    };
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    switch ((GrantQrLoginProgress) value) {
      case GrantQrLoginProgress.Starting paramVal -> {
        buf.putInt(1);
      }
      case GrantQrLoginProgress.EstablishingSecureChannel paramVal -> {
        buf.putInt(2);
        // The check-code byte must come before the string, because read takes it first.
        buf.put(paramVal.getCheckCode_w2LRezQ());
        ByteBuffer encoded;
        try {
          // REPORT makes malformed input such as an unpaired surrogate throw rather than being
          // replaced.
          encoded = Charsets.UTF_8.newEncoder()
              .onMalformedInput(CodingErrorAction.REPORT)
              .encode(CharBuffer.wrap(paramVal.getCheckCodeString()));
        } catch (CharacterCodingException e) {
          // Writing this as a throw lets the compiler treat encoded as assigned below.
          throw rethrowUnchecked(e);
        }
        // The encoder's returned buffer starts at position 0, so limit() is the number of bytes
        // put next.
        buf.putInt(encoded.limit());
        buf.put(encoded);
      }
      case GrantQrLoginProgress.WaitingForAuth paramVal -> {
        buf.putInt(3);
        ByteBuffer encoded;
        try {
          encoded = Charsets.UTF_8.newEncoder()
              .onMalformedInput(CodingErrorAction.REPORT)
              .encode(CharBuffer.wrap(paramVal.getVerificationUri()));
        } catch (CharacterCodingException e) {
          throw rethrowUnchecked(e);
        }
        buf.putInt(encoded.limit());
        buf.put(encoded);
        // The handle follows the string bytes, as read expects.
        buf.putLong(paramVal.getContinuationSender().uniffiCloneHandle());
      }
      case GrantQrLoginProgress.SyncingSecrets paramVal -> {
        buf.putInt(4);
      }
      case GrantQrLoginProgress.Done paramVal -> {
        buf.putInt(5);
      }
      // Reached only by a value that matches none of the five variants.
      default -> throw new NoWhenBranchMatchedException();
    }
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws E {
    // E is inferred as RuntimeException at each call site, so the checked exception needs no
    // throws clause.
    throw (E) t;
  }
}
