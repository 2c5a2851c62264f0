// Stand-in for WorkManager (androidx.work), which the registry does not serve: only what the app's code names.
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
