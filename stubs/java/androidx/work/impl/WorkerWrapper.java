// Stand-in for WorkManager (androidx.work), which the registry does not serve: only what the app's code names.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;

/** Runs one piece of work. */
public class WorkerWrapper {
    private final WorkSpec workSpec;

    public WorkerWrapper(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }

    public WorkSpec getWorkSpec() {
        return workSpec;
    }
}
