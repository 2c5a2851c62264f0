package io.element.android.libraries.network.useragent;

import android.os.Build;

import io.element.android.libraries.core.meta.BuildMeta;

import kotlin.jvm.functions.Function0;

/**
 * A merged lambda; kind 21 builds the user agent of the given DefaultUserAgentProvider:
 * "app/version (manufacturer model; Android release; build id)".
 */
public final class ArraysKt___ArraysKt$$ExternalSyntheticLambda0 implements Function0 {
    private final int kind;
    private final Object captured;

    public ArraysKt___ArraysKt$$ExternalSyntheticLambda0(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        BuildMeta buildMeta = ((DefaultUserAgentProvider) captured).buildMeta;
        return buildMeta.getApplicationName() + "/" + buildMeta.getVersionName() + " (" + Build.MANUFACTURER + " " + Build.MODEL
                + "; Android " + Build.VERSION.RELEASE + "; " + Build.ID + ")";
    }
}
