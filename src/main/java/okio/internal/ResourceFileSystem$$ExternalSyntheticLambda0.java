package okio.internal;

import org.maplibre.nativeffi.internal.NativeStatus;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.runtime.WakeSource;

/**
 * Merged actions, chosen by kind, on the object they were made for.
 */
public final class ResourceFileSystem$$ExternalSyntheticLambda0 implements Runnable {
    public final int kind;
    public final Object target;

    public ResourceFileSystem$$ExternalSyntheticLambda0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                // Frees the wake source's native side.
                NativeStatus.check(MaplibreNativeC.mln_wake_source_destroy(((WakeSource) this.target).sourceId));
                return;
            default:
                throw new IllegalArgumentException("no action of kind " + this.kind);
        }
    }
}
