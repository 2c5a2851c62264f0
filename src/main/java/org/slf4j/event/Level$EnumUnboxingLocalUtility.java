/*
 * Static forwarders overloaded under the one name m and told apart by their parameter types; each
 * passes its arguments unchanged to one function of LevelUtilitiesKt and returns that function's
 * result.
 */
package org.slf4j.event;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ULong;

/**
 * The buffer helpers that the FFI converters call by their outlined name; each is one in
 * LevelUtilities.kt.
 */
public final class Level$EnumUnboxingLocalUtility {
    /**
     * All three parameters are ByteBuffers and keep their positions in the call, so swapping two
     * of them would still compile while passing the wrong buffers.
     */
    public static void m(ByteBuffer source, ByteBuffer target, ByteBuffer bytes) {
        LevelUtilitiesKt.writeLengthPrefixed(source, target, bytes);
    }

    public static String m(ByteBuffer buffer, byte[] destination, byte[] stringBytes, Charset charset) {
        return LevelUtilitiesKt.readStringFrom(buffer, destination, stringBytes, charset);
    }

    public static long m(int value, long multiplier, long offset1, long offset2) {
        return LevelUtilitiesKt.multiplyAndSum4(value, multiplier, offset1, offset2);
    }

    public static void m(long value, ArrayList<ULong> list) {
        LevelUtilitiesKt.addUnsignedLong(value, list);
    }

    /**
     * Returns the iterator unchanged, typed with a wildcard element, so no element type is checked
     * here.
     */
    public static Iterator<?> m(List<?> list, ByteBuffer buffer) {
        return LevelUtilitiesKt.writeListSizeAndIterate(list, buffer);
    }
}
