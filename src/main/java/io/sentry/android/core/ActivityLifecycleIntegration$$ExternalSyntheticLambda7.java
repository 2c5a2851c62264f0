package io.sentry.android.core;

import android.net.Uri;

import java.util.function.Consumer;

/**
 * The feedback form's callback for a picked screenshot; a null uri means none was picked.
 */
public final class ActivityLifecycleIntegration$$ExternalSyntheticLambda7 {
    private final Consumer<Uri> onPicked;

    public ActivityLifecycleIntegration$$ExternalSyntheticLambda7(Consumer<Uri> onPicked) {
        this.onPicked = onPicked;
    }

    public void onScreenshotPicked(Uri uri) {
        onPicked.accept(uri);
    }
}
