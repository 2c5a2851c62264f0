/*
 * Converts HumanQrGrantLoginException variants to and from a byte buffer. read takes a four-byte
 * index from 1 to 12, then a four-byte length and that many UTF-8 bytes, which become the string
 * passed to the chosen variant's constructor. write and allocationSize_I7RO_PI deal only in the
 * four-byte index, so write puts no string into the buffer. The index assigned to each variant
 * must be the same in read and write.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

public final class FfiConverterTypeHumanQrGrantLoginError implements FfiConverterRustBuffer {
  /**
   * Single shared, stateless instance.
   */
  public static final FfiConverterTypeHumanQrGrantLoginError INSTANCE = new FfiConverterTypeHumanQrGrantLoginError();

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    // Delegates to the interface's shared default implementation, passing this converter.
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // Each of the twelve branches follows the same shape: read the length, read that many bytes,
    // then decode them as UTF-8.
    switch(buf.getInt()) {
      case 1: {
        // A zero length yields an empty string. A negative length makes the array allocation throw
        // NegativeArraySizeException, and too few remaining bytes makes get throw
        // BufferUnderflowException.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.DeviceIdAlreadyInUse(new String(bytes, Charsets.UTF_8));
      }
      case 2: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.InvalidCheckCode(new String(bytes, Charsets.UTF_8));
      }
      case 3: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.UnsupportedProtocol(new String(bytes, Charsets.UTF_8));
      }
      case 4: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.MissingSecretsBackup(new String(bytes, Charsets.UTF_8));
      }
      case 5: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.NotFound(new String(bytes, Charsets.UTF_8));
      }
      case 6: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.Unknown(new String(bytes, Charsets.UTF_8));
      }
      case 7: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.DeviceNotFound(new String(bytes, Charsets.UTF_8));
      }
      case 8: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.OtherDeviceAlreadySignedIn(new String(bytes, Charsets.UTF_8));
      }
      case 9: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.Cancelled(new String(bytes, Charsets.UTF_8));
      }
      case 10: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.Expired(new String(bytes, Charsets.UTF_8));
      }
      case 11: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.ConnectionInsecure(new String(bytes, Charsets.UTF_8));
      }
      case 12: {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new HumanQrGrantLoginException.UnsupportedQrCodeType(new String(bytes, Charsets.UTF_8));
      }
      // An index outside 1 to 12 throws here, before any string bytes are consumed.
      default: throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }
  }

  @Override
  public final long allocationSize_I7RO_PI(Object value) {
    // only the variant index is written
    return 4L;
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    // Only the index goes out; the variant's string argument is not written.
    switch ((HumanQrGrantLoginException) value) {
      case HumanQrGrantLoginException.DeviceIdAlreadyInUse paramVal -> {
        buf.putInt(1);
      }
      case HumanQrGrantLoginException.InvalidCheckCode paramVal -> {
        buf.putInt(2);
      }
      case HumanQrGrantLoginException.UnsupportedProtocol paramVal -> {
        buf.putInt(3);
      }
      case HumanQrGrantLoginException.MissingSecretsBackup paramVal -> {
        buf.putInt(4);
      }
      case HumanQrGrantLoginException.NotFound paramVal -> {
        buf.putInt(5);
      }
      case HumanQrGrantLoginException.Unknown paramVal -> {
        buf.putInt(6);
      }
      case HumanQrGrantLoginException.DeviceNotFound paramVal -> {
        buf.putInt(7);
      }
      case HumanQrGrantLoginException.OtherDeviceAlreadySignedIn paramVal -> {
        buf.putInt(8);
      }
      case HumanQrGrantLoginException.Cancelled paramVal -> {
        buf.putInt(9);
      }
      case HumanQrGrantLoginException.Expired paramVal -> {
        buf.putInt(10);
      }
      case HumanQrGrantLoginException.ConnectionInsecure paramVal -> {
        buf.putInt(11);
      }
      case HumanQrGrantLoginException.UnsupportedQrCodeType paramVal -> {
        buf.putInt(12);
      }
      // Reached only by a value that matches none of the twelve variants.
      default -> throw new NoWhenBranchMatchedException();
    }
  }
}
