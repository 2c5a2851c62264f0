// Stand-in for WorkManager (androidx.work), which the registry does not serve: only what the app's code names.
package androidx.work.impl.model;

/** Work spec helpers. */
public final class WorkSpecKt {
    private WorkSpecKt() {
    }

    public static WorkGenerationalId generationalId(WorkSpec spec) {
        return new WorkGenerationalId(spec.id, spec.generation);
    }
}
