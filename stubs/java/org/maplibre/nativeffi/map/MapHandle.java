// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.map;

import org.maplibre.nativeffi.camera.CameraOptions;

/**
 * A map of the renderer; it holds the map's camera.
 */
public final class MapHandle {
    private final CameraOptions camera = new CameraOptions();

    public CameraOptions getCamera() {
        return camera;
    }

    /** Moves the camera at once to the values set in [options]. */
    public void jumpTo(CameraOptions options) {
        if (options.getPadding() != null) camera.setPadding(options.getPadding());
    }
}
