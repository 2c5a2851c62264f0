/*
 * Builds the native offline region definition struct from an OfflineRegionDefinition value and
 * keeps every native allocation it makes alive until close(). The constructor picks a branch by
 * variant. A tile pyramid fills a pyramid struct with style URL, bounds, zoom range, pixel ratio
 * and ideograph flag. A geometry region fills a geometry struct whose geometry field points at a
 * byte-array view. Native structs and strings go into owned and byte views into closeables, and
 * close() releases closeables first and then owned, each in reverse order of insertion.
 */
package org.maplibre.nativeffi.runtime;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import okio.Path$$ExternalSyntheticBUOutline0;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.Pointer;
import org.maplibre.nativeffi.internal.javacpp.ByteArrayViewScope;
import org.maplibre.nativeffi.internal.javacpp.JavaCppSupport;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition;

public final class OfflineRegionDefinitionScope implements AutoCloseable {
  /**
   * Root struct passed to native code; the constructor sets its type code and exactly one of its
   * data members.
   */
  public final MaplibreNativeC.mln_offline_region_definition definition;

  /**
   * Native allocations in creation order; definition is always added first, so it is the last one
   * closed.
   */
  public final ArrayList<Pointer> owned = new ArrayList<>();
  /**
   * Only the geometry branch adds an entry here, so the list stays empty for tile pyramids.
   */
  public final ArrayList<ByteArrayViewScope> closeables = new ArrayList<>();

  public OfflineRegionDefinitionScope(OfflineRegionDefinition value) {
    JavaCppSupport javaCpp = JavaCppSupport.INSTANCE;

    this.definition = new MaplibreNativeC.mln_offline_region_definition();
    this.owned.add(this.definition);
    // The size field is set to the struct's own byte size, and each nested definition struct below
    // gets the same treatment.
    this.definition.size(this.definition.sizeof());

    if (value instanceof OfflineRegionDefinition.TilePyramid) {
      OfflineRegionDefinition.TilePyramid pyramid = (OfflineRegionDefinition.TilePyramid) value;
      // Native type code 1: tile pyramid region
      this.definition.type(1);

      MaplibreNativeC.mln_offline_tile_pyramid_region_definition pyramidDefinition =
          new MaplibreNativeC.mln_offline_tile_pyramid_region_definition();
      this.owned.add(pyramidDefinition);
      pyramidDefinition.size(pyramidDefinition.sizeof());

      // The C string is kept in owned so the style_url pointer stays valid until close().
      BytePointer styleUrl = javaCpp.cString(pyramid.styleUrl);
      this.owned.add(styleUrl);
      pyramidDefinition.style_url(styleUrl);

      MaplibreNativeC.mln_lat_lng_bounds bounds = new MaplibreNativeC.mln_lat_lng_bounds();
      this.owned.add(bounds);
      bounds.southwest().latitude(pyramid.bounds.southwest.latitude);
      bounds.southwest().longitude(pyramid.bounds.southwest.longitude);
      bounds.northeast().latitude(pyramid.bounds.northeast.latitude);
      bounds.northeast().longitude(pyramid.bounds.northeast.longitude);
      pyramidDefinition.bounds(bounds);
      pyramidDefinition.min_zoom(pyramid.minZoom);
      pyramidDefinition.max_zoom(pyramid.maxZoom);
      pyramidDefinition.pixel_ratio(pyramid.pixelRatio);
      pyramidDefinition.include_ideographs(pyramid.includeIdeographs);
      this.definition.data_tile_pyramid(pyramidDefinition);
      return;
    }

    if (value instanceof OfflineRegionDefinition.GeometryRegion) {
      OfflineRegionDefinition.GeometryRegion geometryRegion = (OfflineRegionDefinition.GeometryRegion) value;
      // Native type code 2: geometry region
      this.definition.type(2);

      MaplibreNativeC.mln_offline_geometry_region_definition geometryDefinition =
          new MaplibreNativeC.mln_offline_geometry_region_definition();
      this.owned.add(geometryDefinition);
      // This view backs the geometry pointer set below, so it must stay open while the definition
      // is read; close() closes it before any owned pointer. For a geometry region, owned ends as
      // [definition, geometryDefinition, styleUrl].
      ByteArrayViewScope geometryBytes = new ByteArrayViewScope(geometryRegion.geometryBytes);
      this.closeables.add(geometryBytes);
      geometryDefinition.size(geometryDefinition.sizeof());

      BytePointer styleUrl = javaCpp.cString(geometryRegion.styleUrl);
      this.owned.add(styleUrl);
      geometryDefinition.style_url(styleUrl);
      geometryDefinition.geometry(geometryBytes.getView());
      geometryDefinition.min_zoom(geometryRegion.minZoom);
      geometryDefinition.max_zoom(geometryRegion.maxZoom);
      geometryDefinition.pixel_ratio(geometryRegion.pixelRatio);
      geometryDefinition.include_ideographs(geometryRegion.includeIdeographs);
      this.definition.data_geometry(geometryDefinition);
      return;
    }

    if (value instanceof OfflineRegionDefinition.Unknown) {
      // The Unknown variant is rejected, and this branch never returns normally.
      Path$$ExternalSyntheticBUOutline0.m$1("unknown offline region definitions cannot be used as input");
      throw null;
    }

    // A null value, or any variant not matched above, reaches this point, and the constructor does
    // not complete normally.
    TransportImpl$$ExternalSyntheticLambda0.m();
    throw null;
  }

  @Override
  public void close() throws Exception {
    // getLastIndex is size minus one, so an empty list gives -1 and the loop body never runs.
    for (int index = CollectionsKt.getLastIndex(this.closeables); -1 < index; index--) {
      AutoCloseable closeable = this.closeables.get(index);
      if (closeable instanceof AutoCloseable) {
        closeable.close();
      } else if (closeable instanceof ExecutorService) {
        ExecutorService executor = (ExecutorService) closeable;
        if (executor != ForkJoinPool.commonPool()) {
          boolean interrupted = false;
          if (!executor.isTerminated()) {
            executor.shutdown();
            boolean terminated = false;
            while (!terminated) {
              try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
              } catch (InterruptedException e) {
                if (!interrupted) {
                  executor.shutdownNow();
                  interrupted = true;
                }
              }
            }
            if (interrupted) {
              Thread.currentThread().interrupt();
            }
          }
        }
      } else if (closeable instanceof TypedArray) {
        ((TypedArray) closeable).recycle();
      } else if (closeable instanceof MediaMetadataRetriever) {
        ((MediaMetadataRetriever) closeable).release();
      } else if (closeable instanceof MediaDrm) {
        ((MediaDrm) closeable).release();
      } else {
        Path$$ExternalSyntheticBUOutline0.m();
        return;
      }
    }
    // Reverse order frees children before parents. For a tile pyramid, owned is [definition,
    // pyramidDefinition, styleUrl, bounds], so bounds closes first and definition last.
    for (int index = CollectionsKt.getLastIndex(this.owned); -1 < index; index--) {
      this.owned.get(index).close();
    }
  }
}
