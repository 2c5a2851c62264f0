package org.maplibre.nativeffi.runtime;

import org.maplibre.nativeffi.internal.NativeStatus;

import org.maplibre.nativeffi.internal.lifecycle.NativeHandleCore;

import okio.internal.ResourceFileSystem$$ExternalSyntheticLambda0;

import org.maplibre.compose.overlay.CompassButtonKt$$ExternalSyntheticLambda0;
import org.maplibre.nativeffi.NativeAccess;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.internal.lifecycle.HandleLeakCleaner;
import org.maplibre.nativeffi.internal.lifecycle.UnreachableActions;


/**
 * Owned handle to a native wake source, identified by its source id.
 *
 * <p>{@link #signal()} forwards a wake signal to the native source while the
 * handle is live.
 */
public final class WakeSource implements AutoCloseable {
  public final NativeHandleCore core;
  public final long sourceId;

  public WakeSource(long sourceId) {
    this.sourceId = sourceId;
    // The core is labelled "WakeSource" and carries the source id.
    this.core = new NativeHandleCore("WakeSource", sourceId);
    UnreachableActions leakReportActions = HandleLeakCleaner.leakReportActions;
    HandleLeakCleaner.register(this, this.core);
  }

  @Override
  public void close() {
    // Releases the native source at most once.
    this.core.closeOnce(
      new ResourceFileSystem$$ExternalSyntheticLambda0(16, this),
      new CompassButtonKt$$ExternalSyntheticLambda0(4)
    );
  }

  /** Signals the native wake source; the handle must still be live. */
  public void signal() {
    // The native library must be loaded before the signal call below.
    NativeAccess.ensureLoaded();

    // The active-use count rises before the liveness check and drops in the finally block, so it
    // stays balanced even when requireLive or the native call throws.
    this.core.addActiveUse(1);

    try {
      this.core.requireLive();

      NativeStatus.check(
        MaplibreNativeC.mln_wake_source_signal(
          this.sourceId
        )
      );
    } finally {
      this.core.addActiveUse(-1);
    }
  }
}
