// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.offline;

import org.maplibre.nativeffi.geo.LatLngBounds;

/**
 * What an offline region holds: a tile pyramid over bounds, a geometry, or a kind this binding
 * doesn't know.
 */
public abstract class OfflineRegionDefinition {
    private OfflineRegionDefinition() {
    }

    /** The tiles of the bounds between two zoom levels. */
    public static final class TilePyramid extends OfflineRegionDefinition {
        public final String styleUrl;
        public final LatLngBounds bounds;
        public final double minZoom;
        public final double maxZoom;
        public final float pixelRatio;
        public final boolean includeIdeographs;

        public TilePyramid(String styleUrl, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio,
                boolean includeIdeographs) {
            this.styleUrl = styleUrl;
            this.bounds = bounds;
            this.minZoom = minZoom;
            this.maxZoom = maxZoom;
            this.pixelRatio = pixelRatio;
            this.includeIdeographs = includeIdeographs;
        }
    }

    /** The tiles that a geometry (GeoJSON bytes) touches between two zoom levels. */
    public static final class GeometryRegion extends OfflineRegionDefinition {
        public final String styleUrl;
        public final byte[] geometryBytes;
        public final double minZoom;
        public final double maxZoom;
        public final float pixelRatio;
        public final boolean includeIdeographs;

        public GeometryRegion(String styleUrl, byte[] geometryBytes, double minZoom, double maxZoom, float pixelRatio,
                boolean includeIdeographs) {
            this.styleUrl = styleUrl;
            this.geometryBytes = geometryBytes;
            this.minZoom = minZoom;
            this.maxZoom = maxZoom;
            this.pixelRatio = pixelRatio;
            this.includeIdeographs = includeIdeographs;
        }
    }

    /** A definition of a native type this binding doesn't know, as read from a stored region. */
    public static final class Unknown extends OfflineRegionDefinition {
        public final int type;

        public Unknown(int type) {
            this.type = type;
        }
    }
}
