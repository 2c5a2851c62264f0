/*
 * Joins three strings with two ints between them and returns the builder, unfinished, for more
 * appends.
 */
package androidx.collection;

/**
 * Outlined string building.
 */
public final class MutableObjectIntMap$$ExternalSyntheticOutline0 {
    public static StringBuilder m_3(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
