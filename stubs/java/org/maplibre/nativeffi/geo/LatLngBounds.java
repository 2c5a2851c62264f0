// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.geo;

/**
 * The area between two corners.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
