/*
 * Supplies the user-agent string for HTTP requests. The string is built on first access through a
 * Kotlin lazy delegate, and that same value is returned on every later call.
 */
package io.element.android.libraries.network.useragent;

import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.matrix.impl.RustSdkMetadata;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DefaultUserAgentProvider {
    public final BuildMeta buildMeta;
    public final Lazy userAgent$delegate;

    public DefaultUserAgentProvider(BuildMeta buildMeta, RustSdkMetadata metadata) {
        this.buildMeta = buildMeta;
        // LazyKt.lazy uses synchronized mode by default, so concurrent first calls still run the
        // builder lambda only once.
        userAgent$delegate = LazyKt.lazy(new ArraysKt___ArraysKt$$ExternalSyntheticLambda0(21, this));
    }

    /**
     * The user agent of the app's HTTP requests.
     */
    public final String getUserAgent() {
        return (String) userAgent$delegate.getValue();
    }
}
