package androidx.lifecycle;

/**
 * The part of the lifecycle library's LiveData that the merged post-value runnable
 * ({@code LiveData$1}, kind 0) reaches: a value posted from any thread waits in
 * {@link #mPendingData} under {@link #mDataLock} until the runnable sets it. The library itself
 * (livedata-core) is not on the class path.
 */
public abstract class LiveData<T> {
    static final Object NOT_SET = new Object();

    final Object mDataLock = new Object();
    volatile Object mPendingData = NOT_SET;
    private volatile Object mData = NOT_SET;

    protected void setValue(T value) {
        mData = value;
    }
}
