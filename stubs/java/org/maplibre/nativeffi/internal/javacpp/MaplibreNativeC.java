// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal.javacpp;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.Pointer;
import org.maplibre.nativeffi.internal.NativeStatus;

/**
 * The native runtime's C functions and structs. Struct sizes are those of the C layout on 64-bit
 * targets; each struct owns native memory of its size (JavaCPP's), and refers to the structs and
 * strings set on it, which its owner frees.
 */
public final class MaplibreNativeC {
    private static final Map<Long, Integer> WAKE_SIGNALS = new ConcurrentHashMap<>();
    private static final Set<Long> DESTROYED_WAKE_SOURCES = ConcurrentHashMap.newKeySet();

    private MaplibreNativeC() {
    }

    /**
     * Wakes the runtime through the wake source; a destroyed source can't wake it.
     */
    public static int mln_wake_source_signal(long sourceId) {
        if (DESTROYED_WAKE_SOURCES.contains(sourceId)) {
            return NativeStatus.INVALID_ARGUMENT;
        }
        WAKE_SIGNALS.merge(sourceId, 1, Integer::sum);
        return NativeStatus.OK;
    }

    /**
     * Destroys the wake source; destroying it again is an error.
     */
    public static int mln_wake_source_destroy(long sourceId) {
        return DESTROYED_WAKE_SOURCES.add(sourceId) ? NativeStatus.OK : NativeStatus.INVALID_ARGUMENT;
    }

    /**
     * How often the wake source has woken the runtime.
     */
    public static int wakeSignals(long sourceId) {
        return WAKE_SIGNALS.getOrDefault(sourceId, 0);
    }

    public static boolean isWakeSourceDestroyed(long sourceId) {
        return DESTROYED_WAKE_SOURCES.contains(sourceId);
    }

    /**
     * A struct's native memory: its own, zeroed, until close frees it, or a part of another
     * struct's. Set after it is freed, it throws.
     */
    public abstract static class Struct extends Pointer {
        Struct(long size) {
            super(new BytePointer(size).zero());
        }

        Struct(Pointer outer, long offset) {
            super(outer);
            address += offset;
        }

        protected final void checkAllocated() {
            if (isNull()) {
                throw new IllegalStateException(getClass().getSimpleName() + " used after it was freed");
            }
        }
    }

    /** struct mln_lat_lng { double latitude; double longitude; } */
    public static class mln_lat_lng extends Struct {
        private double latitude;
        private double longitude;

        public mln_lat_lng() {
            super(16);
        }

        mln_lat_lng(Pointer outer, long offset) {
            super(outer, offset);
        }

        public mln_lat_lng latitude(double value) {
            checkAllocated();
            latitude = value;
            return this;
        }

        public mln_lat_lng longitude(double value) {
            checkAllocated();
            longitude = value;
            return this;
        }
    }

    /** struct mln_lat_lng_bounds { mln_lat_lng southwest; mln_lat_lng northeast; } */
    public static class mln_lat_lng_bounds extends Struct {
        private final mln_lat_lng southwest = new mln_lat_lng(this, 0);
        private final mln_lat_lng northeast = new mln_lat_lng(this, 16);

        public mln_lat_lng_bounds() {
            super(32);
        }

        public mln_lat_lng southwest() {
            checkAllocated();
            return southwest;
        }

        public mln_lat_lng northeast() {
            checkAllocated();
            return northeast;
        }
    }

    /**
     * struct mln_offline_tile_pyramid_region_definition { uint32_t size; const char* style_url;
     * mln_lat_lng_bounds bounds; double min_zoom; double max_zoom; float pixel_ratio;
     * bool include_ideographs; }
     */
    public static class mln_offline_tile_pyramid_region_definition extends Struct {
        private int size;
        private BytePointer styleUrl;
        private mln_lat_lng_bounds bounds;
        private double minZoom;
        private double maxZoom;
        private float pixelRatio;
        private boolean includeIdeographs;

        public mln_offline_tile_pyramid_region_definition() {
            super(72);
        }

        public int sizeof() {
            return 72;
        }

        public mln_offline_tile_pyramid_region_definition size(int value) {
            checkAllocated();
            size = value;
            return this;
        }

        public mln_offline_tile_pyramid_region_definition style_url(BytePointer value) {
            checkAllocated();
            styleUrl = value;
            return this;
        }

        public mln_offline_tile_pyramid_region_definition bounds(mln_lat_lng_bounds value) {
            checkAllocated();
            bounds = value;
            return this;
        }

        public mln_offline_tile_pyramid_region_definition min_zoom(double value) {
            checkAllocated();
            minZoom = value;
            return this;
        }

        public mln_offline_tile_pyramid_region_definition max_zoom(double value) {
            checkAllocated();
            maxZoom = value;
            return this;
        }

        public mln_offline_tile_pyramid_region_definition pixel_ratio(float value) {
            checkAllocated();
            pixelRatio = value;
            return this;
        }

        public mln_offline_tile_pyramid_region_definition include_ideographs(boolean value) {
            checkAllocated();
            includeIdeographs = value;
            return this;
        }
    }

    /**
     * struct mln_offline_geometry_region_definition { uint32_t size; const char* style_url;
     * const uint8_t* geometry; size_t geometry_size; double min_zoom; double max_zoom;
     * float pixel_ratio; bool include_ideographs; }
     */
    public static class mln_offline_geometry_region_definition extends Struct {
        private int size;
        private BytePointer styleUrl;
        private BytePointer geometry;
        private double minZoom;
        private double maxZoom;
        private float pixelRatio;
        private boolean includeIdeographs;

        public mln_offline_geometry_region_definition() {
            super(56);
        }

        public int sizeof() {
            return 56;
        }

        public mln_offline_geometry_region_definition size(int value) {
            checkAllocated();
            size = value;
            return this;
        }

        public mln_offline_geometry_region_definition style_url(BytePointer value) {
            checkAllocated();
            styleUrl = value;
            return this;
        }

        /**
         * The geometry bytes, with their count.
         */
        public mln_offline_geometry_region_definition geometry(BytePointer value) {
            checkAllocated();
            geometry = value;
            return this;
        }

        public mln_offline_geometry_region_definition min_zoom(double value) {
            checkAllocated();
            minZoom = value;
            return this;
        }

        public mln_offline_geometry_region_definition max_zoom(double value) {
            checkAllocated();
            maxZoom = value;
            return this;
        }

        public mln_offline_geometry_region_definition pixel_ratio(float value) {
            checkAllocated();
            pixelRatio = value;
            return this;
        }

        public mln_offline_geometry_region_definition include_ideographs(boolean value) {
            checkAllocated();
            includeIdeographs = value;
            return this;
        }
    }

    /**
     * struct mln_offline_region_definition { uint32_t size; uint32_t type; union {
     * mln_offline_tile_pyramid_region_definition tile_pyramid;
     * mln_offline_geometry_region_definition geometry; } data; } — type 1 is a tile pyramid, 2 a
     * geometry.
     */
    public static class mln_offline_region_definition extends Struct {
        private int size;
        private int type;
        private Pointer data;

        public mln_offline_region_definition() {
            super(80);
        }

        public int sizeof() {
            return 80;
        }

        public mln_offline_region_definition size(int value) {
            checkAllocated();
            size = value;
            return this;
        }

        public int type() {
            checkAllocated();
            return type;
        }

        public mln_offline_region_definition type(int value) {
            checkAllocated();
            type = value;
            return this;
        }

        public mln_offline_region_definition data_tile_pyramid(mln_offline_tile_pyramid_region_definition value) {
            checkAllocated();
            data = value;
            return this;
        }

        public mln_offline_region_definition data_geometry(mln_offline_geometry_region_definition value) {
            checkAllocated();
            data = value;
            return this;
        }
    }
}
