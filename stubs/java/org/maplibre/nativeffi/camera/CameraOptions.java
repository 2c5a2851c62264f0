// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.camera;

/**
 * Camera values to apply to a map; a value left null keeps the map's own.
 */
public final class CameraOptions {
    private EdgeInsets padding;

    public EdgeInsets getPadding() {
        return padding;
    }

    public void setPadding(EdgeInsets padding) {
        this.padding = padding;
    }

    public CameraOptions copy() {
        CameraOptions copy = new CameraOptions();
        copy.padding = padding;
        return copy;
    }
}
