// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.geo;

/**
 * A point on the map, in degrees.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
