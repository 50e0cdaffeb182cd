// Stand-in for WorkManager's ExistingWorkPolicy (what to do with pending work of the same unique name).
package androidx.work;

public enum ExistingWorkPolicy {
    /** Cancel the pending work of that name and enqueue the new work. */
    REPLACE
}
