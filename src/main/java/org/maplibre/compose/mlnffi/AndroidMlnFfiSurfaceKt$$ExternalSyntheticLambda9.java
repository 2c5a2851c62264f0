/*
 * Derives a started flag from the owner's lifecycle on each event and posts a runnable made from
 * the controller, that flag and kind 3 to the controller's render handler, so the flag is applied
 * on that handler's thread, not on the thread that delivered the event.
 */
package org.maplibre.compose.mlnffi;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.offline.DownloadHelper$$ExternalSyntheticLambda1;

/**
 * Follows the map surface's lifecycle owner: kind 0 hands each change of started to the render
 * thread.
 */
public final class AndroidMlnFfiSurfaceKt$$ExternalSyntheticLambda9 implements LifecycleEventObserver {
    private final int kind;
    private final AndroidMlnFfiSurfaceController controller;

    public AndroidMlnFfiSurfaceKt$$ExternalSyntheticLambda9(int kind, AndroidMlnFfiSurfaceController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Reads the current state rather than the event, so STARTED and RESUMED both give true and
        // any lower state, such as CREATED after ON_STOP, gives false.
        boolean started = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        controller.getRenderHandler().post(new DownloadHelper$$ExternalSyntheticLambda1(controller, started, 3));
    }
}
