/*
 * Lets a Kotlin Function1 act as a LiveData Observer: onChanged passes each value to the wrapped
 * function and discards its result.
 */
package io.element.android.libraries.qrcode;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to a LiveData observer.
 */
public final class QrCodeCameraViewKt$sam$androidx_lifecycle_Observer$0 implements Observer<Object> {
    /**
     * Set once in the constructor and called for every change.
     */
    private final Function1<Object, ?> function;

    public QrCodeCameraViewKt$sam$androidx_lifecycle_Observer$0(Function1<Object, ?> function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
