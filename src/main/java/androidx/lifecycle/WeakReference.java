package androidx.lifecycle;

/**
 * A merged holder (a kind and the object it wraps), named after no class of
 * the lifecycle library.
 */
public final class WeakReference {
    public final int kind;
    public final Object delegate;

    public WeakReference(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
