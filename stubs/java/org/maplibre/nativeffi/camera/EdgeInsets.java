// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.camera;

/**
 * Insets of the map's viewport, in pixels.
 */
public record EdgeInsets(double top, double left, double bottom, double right) {
}
