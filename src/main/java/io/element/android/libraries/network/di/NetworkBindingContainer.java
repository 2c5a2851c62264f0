package io.element.android.libraries.network.di;

import dev.zacsweers.metro.internal.Factory;

import io.element.android.libraries.core.AppServices;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The network bindings of the app graph.
 */
public final class NetworkBindingContainer {
  public static final class ProvidesHttpLoggingInterceptorMetroFactory implements Factory {
    public static final ProvidesHttpLoggingInterceptorMetroFactory INSTANCE = new ProvidesHttpLoggingInterceptorMetroFactory();

    /**
     * Each call returns a new interceptor at its default level. The shared INSTANCE holds no state,
     * so reuse is harmless.
     */
    public final Object invoke() {
      AppServices api = new AppServices(29);
      return new HttpLoggingInterceptor(api);
    }
  }
}
