package io.element.android.libraries.network.useragent;

import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.matrix.impl.RustSdkMetadata;

import kotlin.SynchronizedLazyImpl;
import kotlin.collections.ArraysKt___ArraysKt$$ExternalSyntheticLambda0;

public final class DefaultUserAgentProvider {
    public final BuildMeta buildMeta;
    public final SynchronizedLazyImpl userAgent$delegate;

    public DefaultUserAgentProvider(BuildMeta buildMeta, RustSdkMetadata metadata) {
        this.buildMeta = buildMeta;
        // The user agent is built on first access and then cached. SynchronizedLazyImpl computes
        // it only once, even when first read concurrently.
        userAgent$delegate = new SynchronizedLazyImpl(new ArraysKt___ArraysKt$$ExternalSyntheticLambda0(21, this));
    }
}
