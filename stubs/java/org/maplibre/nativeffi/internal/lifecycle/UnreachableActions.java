// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal.lifecycle;

import java.util.logging.Logger;

/**
 * What happens when a handle's owner becomes unreachable: a handle still live then was never
 * closed, and that leak is reported.
 */
public final class UnreachableActions {
    private static final Logger LOGGER = Logger.getLogger("org.maplibre.nativeffi");

    void onUnreachable(NativeHandleCore core) {
        if (!core.isClosed()) {
            LOGGER.warning(core.label + " " + core.id + " became unreachable without close()");
        }
    }
}
