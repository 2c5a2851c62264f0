// Stand-in for WorkManager (androidx.work), which the registry does not serve: only what the app's code names.
package androidx.work.impl.model;

/** A work spec id with its generation. */
public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
