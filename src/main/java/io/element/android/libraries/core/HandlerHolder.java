/*
 * Wraps one untyped field whose meaning depends on the constructor used. It can hold a main-thread
 * Handler, a media picker launcher from register, Sentry options for isConnected, or a weak
 * reference set by setActivity. Each method casts the field to the one type it needs. An instance
 * must therefore be used only through the methods that match how it was built; any other call
 * throws ClassCastException.
 */
package io.element.android.libraries.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import io.element.android.features.call.impl.utils.WebViewWidgetMessageInterceptor$$ExternalSyntheticLambda0;
import io.sentry.IConnectionStatusProvider;
import io.sentry.android.core.ActivityLifecycleIntegration$$ExternalSyntheticLambda7;
import io.sentry.SentryOptions;
import io.sentry.transport.ITransportGate;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class HandlerHolder implements ITransportGate {
    /**
     * Built with the int constructor, so its field stays null until setActivity fills it.
     */
    public static final HandlerHolder instance = new HandlerHolder(0);
    public Object handler;

    /**
     * The Handler is bound to the main looper, so work posted through it runs on the UI thread.
     */
    public HandlerHolder() {
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
    }

    /**
     * Returns null for activities that are not a ComponentActivity, since only those expose an
     * activity result registry. The picker is registered under a fixed key, and its result is
     * passed on to the given callback.
     */
    public static HandlerHolder register(Activity activity, ActivityLifecycleIntegration$$ExternalSyntheticLambda7 callback) {
        if (!(activity instanceof ComponentActivity)) {
            return null;
        }
        return new HandlerHolder(((ComponentActivity) activity).getActivityResultRegistry().register("sentry_user_feedback_screenshot_picker", new ActivityResultContracts.PickVisualMedia(), new WebViewWidgetMessageInterceptor$$ExternalSyntheticLambda0(18, callback)));
    }

    @Override // io.sentry.transport.ITransportGate
    public final boolean isConnected() {
        IConnectionStatusProvider.ConnectionStatus connectionStatus = ((SentryOptions) this.handler).getConnectionStatusProvider().getConnectionStatus();
        // CONNECTED, UNKNOWN and NO_PERMISSION all let the transport send; any other status holds
        // it back.
        switch (connectionStatus) {
            case CONNECTED:
            case UNKNOWN:
            case NO_PERMISSION:
                return true;
            default:
                return false;
        }
    }

    public final void launch() {
        ActivityResultLauncher<PickVisualMediaRequest> launcher = (ActivityResultLauncher<PickVisualMediaRequest>) this.handler;
        int maxItems = ActivityResultContracts.PickMultipleVisualMedia.Companion.getMaxItems$activity_release();
        PickVisualMediaRequest pickVisualMediaRequest = new PickVisualMediaRequest();
        pickVisualMediaRequest.setMediaType$activity_release(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
        ActivityResultContracts.PickMultipleVisualMedia.Companion.getMaxItems$activity_release();
        // This replaces the ImageAndVideo type set just above, so the request asks for images
        // only, up to the platform maximum item count, opening on the photos tab.
        pickVisualMediaRequest.setMediaType$activity_release(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        pickVisualMediaRequest.setMaxItems$activity_release(maxItems);
        pickVisualMediaRequest.setDefaultTab$activity_release(ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE);
        launcher.launch(pickVisualMediaRequest);
    }

    public final void setActivity(Activity activity) {
        Reference reference = (WeakReference) this.handler;
        // A null field, as on the first call, falls through to create the reference. The same
        // activity, compared by identity, keeps the existing reference instead of allocating a new
        // one.
        if (reference != null && reference.get() == activity) {
            return;
        }
        this.handler = new WeakReference(activity);
    }

    public HandlerHolder(int i) {
    }

    public HandlerHolder(Object obj) {
        this.handler = obj;
    }
}
