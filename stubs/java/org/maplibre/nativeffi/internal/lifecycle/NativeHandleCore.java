// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal.lifecycle;

/**
 * The lifecycle of one native handle: live until closed, closed once, and freed only when no use
 * is active.
 */
public final class NativeHandleCore {
    public final String label;
    public final long id;
    private boolean closed;
    private int activeUses;
    private Runnable pendingRelease;

    public NativeHandleCore(String label, long id) {
        this.label = label;
        this.id = id;
    }

    /**
     * The first close runs release, at once or when the last active use ends; every later close
     * runs ifClosed instead.
     */
    public void closeOnce(Runnable release, Runnable ifClosed) {
        boolean first;
        Runnable now = null;
        synchronized (this) {
            first = !closed;
            if (first) {
                closed = true;
                pendingRelease = release;
                if (activeUses == 0) {
                    now = takePendingRelease();
                }
            }
        }
        if (!first) {
            ifClosed.run();
        } else if (now != null) {
            now.run();
        }
    }

    /**
     * Adds delta to the count of uses in progress; the release of a closed handle waits for it to
     * reach zero.
     */
    public void addActiveUse(int delta) {
        Runnable release;
        synchronized (this) {
            activeUses += delta;
            if (activeUses < 0) {
                throw new IllegalStateException(label + " " + id + ": more uses ended than began");
            }
            release = closed && activeUses == 0 ? takePendingRelease() : null;
        }
        if (release != null) {
            release.run();
        }
    }

    /**
     * Throws once the handle is closed.
     */
    public synchronized void requireLive() {
        if (closed) {
            throw new IllegalStateException(label + " " + id + " is closed");
        }
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized int activeUses() {
        return activeUses;
    }

    private Runnable takePendingRelease() {
        Runnable release = pendingRelease;
        pendingRelease = null;
        return release;
    }
}
