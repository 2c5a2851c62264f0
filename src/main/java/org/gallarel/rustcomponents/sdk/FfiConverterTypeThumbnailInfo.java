/*
 * Serialises ThumbnailInfo as four optional fields in a fixed order: height, width, mimetype and
 * size. Each field starts with a flag byte, 0 for null and 1 for present. Present dimensions and
 * size follow as 8-byte unsigned longs, and a present mimetype as a 4-byte length plus UTF-8
 * bytes. allocationSize estimates the bytes write will need, and read must consume the fields in
 * exactly the order write emits them.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.ULong;
import kotlin.text.Charsets;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;
import org.slf4j.event.LevelUtilitiesKt;

public final class FfiConverterTypeThumbnailInfo implements FfiConverterRustBuffer {
    public static final FfiConverterTypeThumbnailInfo INSTANCE = new FfiConverterTypeThumbnailInfo();

    @Override
    public final long allocationSize_I7RO_PI(Object o) {
        ThumbnailInfo value = (ThumbnailInfo) o;
        // Each optional unsigned long costs 1 flag byte plus 8 data bytes when set, or only the 1
        // flag byte when null.
        long dimensionsSize = (value.getHeight_6VbMDqA() == null ? 1L : 9L) + (value.getWidth_6VbMDqA() == null ? 1L : 9L);
        String mimetype = value.getMimetype();
        // Example: height and width set (9 + 9), mimetype "image/png" (9 chars, 5 + 27 = 32) and
        // size null (1) gives 51 bytes.
        return dimensionsSize + (mimetype == null ? 1L : mimetype.length() * 3L + 5L) + (value.getSize_6VbMDqA() == null ? 1L : 9L);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public final ThumbnailInfo read(ByteBuffer buf) {
        ULong height;
        ULong width;
        String mimetype;
        // Pre-set to null so the last flag needs only the present branch.
        ULong size = null;
        if (buf.get() == 0) {
            height = null;
        } else {
            // getLong returns the stored 64-bit pattern as a signed long, so unsigned values above
            // Long.MAX_VALUE arrive negative before conversion to ULong.
            height = LevelUtilitiesKt.boxUnsignedLong(buf.getLong());
        }
        if (buf.get() == 0) {
            width = null;
        } else {
            width = LevelUtilitiesKt.boxUnsignedLong(buf.getLong());
        }
        if (buf.get() == 0) {
            mimetype = null;
        } else {
            byte[] mimetypeBytes = new byte[buf.getInt()];
            buf.get(mimetypeBytes);
            mimetype = new String(mimetypeBytes, Charsets.UTF_8);
        }
        // Any non-zero flag counts as present, the same rule the earlier fields use.
        if (buf.get() != 0) {
            size = LevelUtilitiesKt.boxUnsignedLong(buf.getLong());
        }
        return new ThumbnailInfo(height, width, mimetype, size);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        write((ThumbnailInfo) value, buf);
    }

    public final void write(ThumbnailInfo value, ByteBuffer buf) {
        ULong height = value.getHeight_6VbMDqA();
        if (height == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // The raw 64-bit pattern is written so read can rebuild the same unsigned value from
            // getLong.
            buf.putLong(LevelUtilitiesKt.unsignedLongBits(height));
        }
        ULong width = value.getWidth_6VbMDqA();
        if (width == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putLong(LevelUtilitiesKt.unsignedLongBits(width));
        }
        String mimetype = value.getMimetype();
        if (mimetype == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            ByteBuffer mimetypeBytes = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, mimetype);
            // The encoded mimetype bytes go to the helper along with the target buffer.
            // allocationSize reserves a 4-byte length plus up to three bytes per char for this
            // field.
            Level$EnumUnboxingLocalUtility.m(mimetypeBytes, buf, mimetypeBytes);
        }
        ULong size = value.getSize_6VbMDqA();
        if (size == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putLong(LevelUtilitiesKt.unsignedLongBits(size));
        }
    }
}
