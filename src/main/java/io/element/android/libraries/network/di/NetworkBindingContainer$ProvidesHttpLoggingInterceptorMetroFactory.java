package io.element.android.libraries.network.di;

import dev.zacsweers.metro.internal.Factory;

import io.sentry.hints.SessionStartHint;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkBindingContainer$ProvidesHttpLoggingInterceptorMetroFactory implements Factory {
  public static final NetworkBindingContainer$ProvidesHttpLoggingInterceptorMetroFactory INSTANCE = new NetworkBindingContainer$ProvidesHttpLoggingInterceptorMetroFactory();

  /**
   * Each call returns a new interceptor at its default level. The shared INSTANCE holds no state,
   * so reuse is harmless.
   */
  public final Object invoke() {
    SessionStartHint api = new SessionStartHint(29);
    return new HttpLoggingInterceptor(api);
  }
}
