// Stand-in for WorkManager (androidx.work): the registry serves it, but the app's merged code reads
// Processor's private maps, which the library doesn't open. Only what the app's code names.
package androidx.work.impl.utils;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkSpecDao;

/** Moves running work to the foreground. */
public class WorkForegroundUpdater {
    public final WorkSpecDao mWorkSpecDao;
    public final Processor mForegroundProcessor;

    public WorkForegroundUpdater(WorkSpecDao workSpecDao, Processor foregroundProcessor) {
        mWorkSpecDao = workSpecDao;
        mForegroundProcessor = foregroundProcessor;
    }
}
