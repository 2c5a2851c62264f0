// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal.javacpp;

import org.bytedeco.javacpp.BytePointer;

/**
 * Native memory that shows a Java byte array to native code until the scope closes.
 */
public final class ByteArrayViewScope implements AutoCloseable {
    private final BytePointer view;
    private boolean closed;

    public ByteArrayViewScope(byte[] bytes) {
        this.view = new BytePointer(bytes);
    }

    /**
     * The bytes as native memory, valid until close.
     */
    public synchronized BytePointer getView() {
        if (closed) {
            throw new IllegalStateException("the byte array view has ended");
        }
        return view;
    }

    /**
     * Ends the view and frees its memory.
     */
    @Override
    public synchronized void close() {
        closed = true;
        view.close();
    }
}
