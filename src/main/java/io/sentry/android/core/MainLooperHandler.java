package io.sentry.android.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry$register$2;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts$PickVisualMedia$DefaultTab$PhotosTab;
import androidx.activity.result.contract.ActivityResultContracts$PickVisualMedia$ImageAndVideo;
import androidx.activity.result.contract.ActivityResultContracts$PickVisualMedia$ImageOnly;
import androidx.core.os.BundleCompat$Api33Impl;
import androidx.fragment.app.FragmentManager$FragmentIntentSenderContract;

import io.element.android.features.call.impl.utils.WebViewWidgetMessageInterceptor$$ExternalSyntheticLambda0;
import io.sentry.IConnectionStatusProvider$ConnectionStatus;
import io.sentry.SentryOptions;
import io.sentry.transport.ITransportGate;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * handler holds a different type depending on use: a Handler, SentryOptions, a result launcher or
 * a WeakReference. Each method casts it to the type it expects, so calling one on an instance
 * built for another use throws ClassCastException.
 */
public final class MainLooperHandler implements ITransportGate {
    /**
     * The shared instance comes from the empty constructor and starts with a null handler.
     */
    public static final MainLooperHandler instance = new MainLooperHandler(0);
    public Object handler;

    public MainLooperHandler() {
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
    }

    /**
     * Returns null unless the activity is a ComponentActivity, because only that provides the
     * result registry.
     */
    public static MainLooperHandler register(Activity activity, ActivityLifecycleIntegration$$ExternalSyntheticLambda7 callback) {
        if (!(activity instanceof ComponentActivity)) {
            return null;
        }
        return new MainLooperHandler(((ComponentActivity) activity).activityResultRegistry.register("sentry_user_feedback_screenshot_picker", new FragmentManager$FragmentIntentSenderContract(4), new WebViewWidgetMessageInterceptor$$ExternalSyntheticLambda0(18, callback)));
    }

    @Override // io.sentry.transport.ITransportGate
    public final boolean isConnected() {
        // UNKNOWN and NO_PERMISSION count as connected, so sending is not blocked when the state
        // can't be read. Every other status closes the gate.
        IConnectionStatusProvider$ConnectionStatus connectionStatus = ((SentryOptions) this.handler).getConnectionStatusProvider().getConnectionStatus();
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
        ActivityResultRegistry$register$2 launcher = (ActivityResultRegistry$register$2) this.handler;
        int maxItems = BundleCompat$Api33Impl.getMaxItems$activity();
        PickVisualMediaRequest pickVisualMediaRequest = new PickVisualMediaRequest();
        pickVisualMediaRequest.mediaType = ActivityResultContracts$PickVisualMedia$ImageAndVideo.INSTANCE;
        BundleCompat$Api33Impl.getMaxItems$activity();
        // This overwrites the earlier mediaType, so the request asks for images only, opens on the
        // photos tab and is capped at maxItems.
        pickVisualMediaRequest.mediaType = ActivityResultContracts$PickVisualMedia$ImageOnly.INSTANCE;
        pickVisualMediaRequest.maxItems = maxItems;
        pickVisualMediaRequest.defaultTab = ActivityResultContracts$PickVisualMedia$DefaultTab$PhotosTab.INSTANCE;
        launcher.launch(pickVisualMediaRequest);
    }

    public final void setActivity(Activity activity) {
        Reference reference = (WeakReference) this.handler;
        // Keeps the existing reference when it already points to this activity. WeakReference lets
        // the activity be collected while it is held here.
        if (reference != null && reference.get() == activity) {
            return;
        }
        this.handler = new WeakReference(activity);
    }

    public MainLooperHandler(int i) {
    }

    public MainLooperHandler(Object obj) {
        this.handler = obj;
    }
}
