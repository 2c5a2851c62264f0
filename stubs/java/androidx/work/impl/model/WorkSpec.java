// Stand-in for WorkManager (androidx.work): the registry serves it, but the app's merged code reads
// Processor's private maps, which the library doesn't open. Only what the app's code names.
package androidx.work.impl.model;

import androidx.work.WorkInfo;

/** The stored description of a piece of work. */
public final class WorkSpec {
    public final String id;
    public final WorkInfo.State state;
    public final int generation;

    public WorkSpec(String id, WorkInfo.State state, int generation) {
        this.id = id;
        this.state = state;
        this.generation = generation;
    }
}
