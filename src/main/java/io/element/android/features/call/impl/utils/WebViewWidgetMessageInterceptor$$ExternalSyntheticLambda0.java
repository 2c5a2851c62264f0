package io.element.android.features.call.impl.utils;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import io.sentry.android.core.ActivityLifecycleIntegration$$ExternalSyntheticLambda7;

/**
 * A merged lambda; kind 18 hands the media that the feedback screenshot picker returned to the
 * feedback form.
 */
public final class WebViewWidgetMessageInterceptor$$ExternalSyntheticLambda0 implements ActivityResultCallback<Uri> {
    private final int kind;
    private final Object captured;

    public WebViewWidgetMessageInterceptor$$ExternalSyntheticLambda0(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public void onActivityResult(Uri result) {
        ((ActivityLifecycleIntegration$$ExternalSyntheticLambda7) captured).onScreenshotPicked(result);
    }
}
