/*
 * Converts HumanQrLoginException variants to and from a byte buffer, where every variant is
 * encoded as a bare four-byte index from 1 to 15. read builds a new exception object for the index
 * it finds, write emits the matching index, and allocationSize_I7RO_PI reports 4 bytes for each
 * variant. No variant carries a payload, so nothing after the index is read or written. The
 * index-to-variant mapping in read and write must stay identical, or a value would decode as a
 * different error.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeHumanQrLoginError implements FfiConverterRustBuffer {
  /**
   * Single shared, stateless instance.
   */
  public static final FfiConverterTypeHumanQrLoginError INSTANCE = new FfiConverterTypeHumanQrLoginError();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    // Delegates to the interface's shared default implementation, passing this converter.
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // Each case returns a freshly constructed exception, not a shared instance, and consumes only
    // the four index bytes.
    switch(buf.getInt()) {
      case 1: return new HumanQrLoginException.LinkingNotSupported();
      case 2: return new HumanQrLoginException.Cancelled();
      case 3: return new HumanQrLoginException.Expired();
      case 4: return new HumanQrLoginException.ConnectionInsecure();
      case 5: return new HumanQrLoginException.Declined();
      case 6: return new HumanQrLoginException.Unknown();
      case 7: return new HumanQrLoginException.SlidingSyncNotAvailable();
      case 8: return new HumanQrLoginException.OAuthMetadataInvalid();
      case 9: return new HumanQrLoginException.OtherDeviceNotSignedIn();
      case 10: return new HumanQrLoginException.CheckCodeAlreadySent();
      case 11: return new HumanQrLoginException.CheckCodeCannotBeSent();
      case 12: return new HumanQrLoginException.ContinuationAlreadySent();
      case 13: return new HumanQrLoginException.ContinuationCannotBeSent();
      // Indices 14 and 15 pair with NotFound and UnsupportedQrCodeType exactly as in write;
      // renumbering only one side would swap these two errors.
      case 14: return new HumanQrLoginException.NotFound();
      case 15: return new HumanQrLoginException.UnsupportedQrCodeType();
      // An index outside 1 to 15 throws a RuntimeException.
      default: throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }
  }

  @Override
  public final long allocationSize_I7RO_PI(Object value) {
    // Every branch returns 4 + 0 = 4, the index alone. A variant that gained fields would need its
    // payload size added here and matching reads and writes.
    switch((HumanQrLoginException) value) {
      case HumanQrLoginException.LinkingNotSupported paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.Cancelled paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.Expired paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.ConnectionInsecure paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.Declined paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.Unknown paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.SlidingSyncNotAvailable paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.OAuthMetadataInvalid paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.OtherDeviceNotSignedIn paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.CheckCodeAlreadySent paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.CheckCodeCannotBeSent paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.ContinuationAlreadySent paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.ContinuationCannotBeSent paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.NotFound paramVal -> {
        return 4L
        + 0L;
      }
      case HumanQrLoginException.UnsupportedQrCodeType paramVal -> {
        return 4L
        + 0L;
      }
      default -> throw new NoWhenBranchMatchedException();
    }
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    // Writes only the index; none of the exception's own state is part of the encoding.
    switch ((HumanQrLoginException) value) {
      case HumanQrLoginException.LinkingNotSupported paramVal -> {
        buf.putInt(1);
      }
      case HumanQrLoginException.Cancelled paramVal -> {
        buf.putInt(2);
      }
      case HumanQrLoginException.Expired paramVal -> {
        buf.putInt(3);
      }
      case HumanQrLoginException.ConnectionInsecure paramVal -> {
        buf.putInt(4);
      }
      case HumanQrLoginException.Declined paramVal -> {
        buf.putInt(5);
      }
      case HumanQrLoginException.Unknown paramVal -> {
        buf.putInt(6);
      }
      case HumanQrLoginException.SlidingSyncNotAvailable paramVal -> {
        buf.putInt(7);
      }
      case HumanQrLoginException.OAuthMetadataInvalid paramVal -> {
        buf.putInt(8);
      }
      case HumanQrLoginException.OtherDeviceNotSignedIn paramVal -> {
        buf.putInt(9);
      }
      case HumanQrLoginException.CheckCodeAlreadySent paramVal -> {
        buf.putInt(10);
      }
      case HumanQrLoginException.CheckCodeCannotBeSent paramVal -> {
        buf.putInt(11);
      }
      case HumanQrLoginException.ContinuationAlreadySent paramVal -> {
        buf.putInt(12);
      }
      case HumanQrLoginException.ContinuationCannotBeSent paramVal -> {
        buf.putInt(13);
      }
      case HumanQrLoginException.NotFound paramVal -> {
        buf.putInt(14);
      }
      case HumanQrLoginException.UnsupportedQrCodeType paramVal -> {
        buf.putInt(15);
      }
      // Reached only by a value that matches none of the fifteen variants.
      default -> throw new NoWhenBranchMatchedException();
    }
  }
}
