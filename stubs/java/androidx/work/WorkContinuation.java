// Stand-in for WorkManager's WorkContinuation, as beginUniqueWork returns it.
package androidx.work;

public final class WorkContinuation {
    private final WorkManager mWorkManager;
    private final String mUniqueName;
    private final ExistingWorkPolicy mPolicy;
    private final OneTimeWorkRequest[] mWork;

    WorkContinuation(WorkManager workManager, String uniqueName, ExistingWorkPolicy policy,
            OneTimeWorkRequest[] work) {
        mWorkManager = workManager;
        mUniqueName = uniqueName;
        mPolicy = policy;
        mWork = work;
    }

    public void enqueue() {
        mWorkManager.enqueueUnique(mUniqueName, mPolicy, mWork);
    }
}
