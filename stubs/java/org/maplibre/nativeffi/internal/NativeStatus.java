// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal;

/**
 * The status a native call returns.
 */
public final class NativeStatus {
    /** The call succeeded. */
    public static final int OK = 0;
    /** An argument names nothing the runtime knows, or no longer knows. */
    public static final int INVALID_ARGUMENT = -1;

    private NativeStatus() {
    }

    /**
     * Throws unless the status is OK.
     */
    public static void check(int status) {
        if (status != OK) {
            throw new IllegalStateException("native call failed with status " + status);
        }
    }
}
