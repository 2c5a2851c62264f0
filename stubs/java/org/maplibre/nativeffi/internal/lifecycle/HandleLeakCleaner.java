// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal.lifecycle;

import java.lang.ref.Cleaner;

/**
 * Watches handle owners and reports the handles they leave unclosed.
 */
public final class HandleLeakCleaner {
    public static final UnreachableActions leakReportActions = new UnreachableActions();
    private static final Cleaner CLEANER = Cleaner.create();

    private HandleLeakCleaner() {
    }

    /**
     * When owner becomes unreachable, the leak report looks at core (which must not refer to owner).
     */
    public static void register(Object owner, NativeHandleCore core) {
        CLEANER.register(owner, () -> leakReportActions.onUnreachable(core));
    }
}
