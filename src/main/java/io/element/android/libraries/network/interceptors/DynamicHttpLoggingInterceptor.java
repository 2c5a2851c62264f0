/*
 * Wraps an OkHttp HttpLoggingInterceptor so request logging follows the app's log-level setting.
 * Every intercept call reads the current LogLevel afresh, sets the wrapped interceptor's level
 * from it, then passes the chain to that interceptor. The level lives on the one shared wrapped
 * instance and is overwritten on each request.
 */
package io.element.android.libraries.network.interceptors;

import io.element.android.libraries.matrix.api.tracing.LogLevel;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dynamic logger interceptor that is configured based on the app's LogLevel setting.
 */
public final class DynamicHttpLoggingInterceptor implements Interceptor {
    public final DefaultAppPreferencesStore appPreferencesStore;
    public final HttpLoggingInterceptor loggingInterceptor;

    public DynamicHttpLoggingInterceptor(DefaultAppPreferencesStore appPreferencesStore, HttpLoggingInterceptor loggingInterceptor) {
        this.appPreferencesStore = appPreferencesStore;
        this.loggingInterceptor = loggingInterceptor;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        LogLevel logLevel = new LogLevelReader(this).read();
        // Enum order decides the result. DEBUG and every constant declared after it give BODY
        // logging, and any constant declared before it turns logging off.
        loggingInterceptor.setLevel(logLevel.compareTo(LogLevel.DEBUG) >= 0
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor.intercept(chain);
    }
}
