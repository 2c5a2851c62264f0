/*
 * Holds two shared steps: folding an int into a running hash, and building text.
 */
package androidx.camera.camera2.pipe;

/**
 * Outlined hash and string steps.
 */
public final class CameraId$$ExternalSyntheticOutline0 {
    /**
     * Example: value 2, hash 5, multiplier 31 gives (2 + 5) * 31 = 217.
     */
    public static int m(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static String m(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
