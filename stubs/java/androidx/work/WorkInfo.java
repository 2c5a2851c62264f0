// Stand-in for WorkManager (androidx.work): the registry serves it, but the app's merged code reads
// Processor's private maps, which the library doesn't open. Only what the app's code names.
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
