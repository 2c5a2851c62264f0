package io.element.android.libraries.qrcode;

import androidx.camera.view.PreviewView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged function (under a Kotlin collections name); kind 20 keeps the
 * screen on while the QR scanner's camera preview streams.
 */
public final class AbstractCollection$$ExternalSyntheticLambda0 implements Function1<Object, Unit> {
    private final int kind;
    private final Object target;

    public AbstractCollection$$ExternalSyntheticLambda0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind != 20) throw new IllegalStateException("No function of kind " + kind);
        ((PreviewView) target).setKeepScreenOn(value == PreviewView.StreamState.STREAMING);
        return Unit.INSTANCE;
    }
}
