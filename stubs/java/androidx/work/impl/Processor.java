// Stand-in for WorkManager (androidx.work): the registry serves it, but the app's merged code reads
// Processor's private maps, which the library doesn't open. Only what the app's code names.
package androidx.work.impl;

import android.content.Context;
import android.os.PowerManager;
import java.util.HashMap;
import java.util.Map;

/** Starts and stops work, and keeps which work runs in the foreground. */
public class Processor {
    public static final String TAG = "Processor";
    public final Object mLock = new Object();
    public final Context mAppContext;
    public final Map<String, WorkerWrapper> mEnqueuedWorkMap = new HashMap<>();
    public final Map<String, WorkerWrapper> mForegroundWorkMap = new HashMap<>();
    public PowerManager.WakeLock mForegroundLock;

    public Processor(Context appContext) {
        mAppContext = appContext;
    }
}
