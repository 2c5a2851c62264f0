package androidx.media3.exoplayer.offline;

import org.maplibre.compose.mlnffi.AndroidMlnFfiSurfaceController;

/**
 * A merged task (under a media download name); kind 3 hands the map
 * surface's started flag to its controller, run on the render thread.
 */
public final class DownloadHelper$$ExternalSyntheticLambda1 implements Runnable {
    private final Object target;
    private final boolean flag;
    private final int kind;

    public DownloadHelper$$ExternalSyntheticLambda1(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) throw new IllegalStateException("No task of kind " + kind);
        ((AndroidMlnFfiSurfaceController) target).setStarted(flag);
    }
}
