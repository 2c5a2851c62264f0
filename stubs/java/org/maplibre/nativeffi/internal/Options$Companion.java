// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal;

/**
 * RuntimeEventMask's companion helper, under its callers' name (it sat on okio's
 * Options.Companion, which has no such member): the mask bit of a native event type code.
 */
public final class Options$Companion {
    private Options$Companion() {
    }

    /**
     * The mask with only the bit of the event type code set, 1 shl code. A 64-bit mask has no bit
     * for a code outside 0..63.
     */
    public static long of_3El_kpE(int code) {
        if (code < 0 || code > 63) {
            throw new IllegalArgumentException("event type code " + code + " has no bit in a 64-bit mask");
        }
        return 1L << code;
    }
}
