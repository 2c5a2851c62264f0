// Stand-in for WorkManager (androidx.work), which the registry does not serve: only what the app's code names.
package androidx.work;

/** What is known of a piece of work. */
public final class WorkInfo {
    private WorkInfo() {
    }

    /** Where a piece of work is. */
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
