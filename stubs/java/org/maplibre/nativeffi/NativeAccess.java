// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi;

/**
 * Loads the native runtime before the first native call.
 */
public final class NativeAccess {
    private NativeAccess() {
    }

    /**
     * The stand-in runtime is plain Java and is loaded with its classes, so there is nothing left
     * to load.
     */
    public static void ensureLoaded() {
    }
}
