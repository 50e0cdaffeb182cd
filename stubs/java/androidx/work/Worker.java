// Stand-in for WorkManager's Worker in its early form (no-arg constructor, Worker.Result.SUCCESS).
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private Context mAppContext;
    private WorkerParameters mWorkerParams;

    /** For workers that WorkManager creates and then hands their context and parameters. */
    public Worker() {
    }

    public Worker(Context context, WorkerParameters workerParams) {
        init(context, workerParams);
    }

    final void init(Context context, WorkerParameters workerParams) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mWorkerParams = workerParams;
    }

    /** Does the work, synchronously, and tells how it went. */
    public abstract Result doWork();

    public final Context getApplicationContext() {
        return mAppContext;
    }

    public final Data getInputData() {
        return mWorkerParams.mInputData;
    }

    public enum Result {
        SUCCESS
    }
}
