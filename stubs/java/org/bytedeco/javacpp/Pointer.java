// Stand-in for the JavaCPP pointers of the map renderer's native runtime, which can't be had here:
// plain Java memory that records when it is freed, with only the members the app's code names.
package org.bytedeco.javacpp;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Memory owned on behalf of native code until close frees it.
 */
public class Pointer implements AutoCloseable {
    /** One clock for every free, so the order of frees can be read back. */
    private static final AtomicLong FREES = new AtomicLong();

    private long freedAt;

    public Pointer() {
    }

    /**
     * Frees the memory; freeing it again does nothing.
     */
    @Override
    public void close() {
        synchronized (this) {
            if (freedAt == 0) {
                freedAt = FREES.incrementAndGet();
            }
        }
    }

    /**
     * When this memory was freed on the clock of all frees, 0 while it is still allocated.
     */
    public synchronized long freedAt() {
        return freedAt;
    }

    /**
     * Throws once the memory is freed: native memory must not be used after that.
     */
    protected final void checkAllocated() {
        if (freedAt() != 0) {
            throw new IllegalStateException(getClass().getSimpleName() + " used after it was freed");
        }
    }
}
