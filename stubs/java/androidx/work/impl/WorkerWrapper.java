// Stand-in for WorkManager (androidx.work): the registry serves it, but the app's merged code reads
// Processor's private maps, which the library doesn't open. Only what the app's code names.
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
