// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.runtime;

/**
 * The kind of an offline operation, a native code wrapped as a value.
 */
public final class OfflineOperationKind {
    private OfflineOperationKind() {
    }

    /**
     * The text of the value that wraps the native code.
     */
    public static String toString_impl(int nativeValue) {
        return "OfflineOperationKind(nativeValue=" + nativeValue + ")";
    }
}
