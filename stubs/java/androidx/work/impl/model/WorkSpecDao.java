// Stand-in for WorkManager (androidx.work), which the registry does not serve: only what the app's code names.
package androidx.work.impl.model;

/** Reads the stored work specs. */
public interface WorkSpecDao {
    WorkSpec getWorkSpec(String id);
}
