// Stand-in for WorkManager: enqueued work runs on the main looper once its initial delay has passed.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Each request's worker is created when its delay is over and its doWork runs on the main
 * thread, after a post delayed on the main looper's clock. Cancelled work that has not started
 * never runs.
 */
public final class WorkManager {
    private static final String TAG = "WorkManager";

    private static WorkManager sInstance;

    private final Context mAppContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<PendingWork> mPending = new ArrayList<>();

    private WorkManager(Context appContext) {
        mAppContext = appContext;
    }

    /** Called by androidx.work.impl.WorkManagerInitializer when the application starts. */
    public static synchronized void initialize(Context context) {
        Context application = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        sInstance = new WorkManager(application);
    }

    public static synchronized WorkManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly: declare the "
                    + "provider androidx.work.impl.WorkManagerInitializer in the manifest.");
        }
        return sInstance;
    }

    public void enqueue(WorkRequest request) {
        schedule(request, null);
    }

    public WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy,
            OneTimeWorkRequest... work) {
        return new WorkContinuation(this, uniqueWorkName, existingWorkPolicy, work);
    }

    /** Cancels the pending work that has this tag. */
    public synchronized void cancelAllWorkByTag(String tag) {
        for (PendingWork work : new ArrayList<>(mPending)) {
            if (work.mRequest.mTags.contains(tag)) {
                cancel(work);
            }
        }
    }

    synchronized void enqueueUnique(String uniqueName, ExistingWorkPolicy policy,
            OneTimeWorkRequest[] requests) {
        if (policy == ExistingWorkPolicy.REPLACE) {
            for (PendingWork work : new ArrayList<>(mPending)) {
                if (uniqueName.equals(work.mUniqueName)) {
                    cancel(work);
                }
            }
        }
        for (OneTimeWorkRequest request : requests) {
            schedule(request, uniqueName);
        }
    }

    private synchronized void schedule(WorkRequest request, String uniqueName) {
        PendingWork work = new PendingWork(request, uniqueName);
        mPending.add(work);
        mHandler.postDelayed(work, request.mInitialDelayMillis);
    }

    private void cancel(PendingWork work) {
        mHandler.removeCallbacks(work);
        mPending.remove(work);
    }

    private void run(PendingWork work) {
        synchronized (this) {
            if (!mPending.remove(work)) {
                return;
            }
        }
        WorkRequest request = work.mRequest;
        WorkerParameters parameters = new WorkerParameters(request.mInputData);
        try {
            Worker worker = createWorker(request.mWorkerClass, parameters);
            // The library calls doWork on a background executor and keeps its work in a database
            // across process restarts. This stub runs it on the main looper and holds pending work
            // only in memory.
            worker.doWork();
        } catch (Exception e) {
            Log.e(TAG, "Work " + request.mWorkerClass.getName() + " failed", e);
        }
    }

    private Worker createWorker(Class<? extends Worker> workerClass, WorkerParameters parameters)
            throws ReflectiveOperationException {
        try {
            Constructor<? extends Worker> constructor =
                    workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class);
            constructor.setAccessible(true);
            return constructor.newInstance(mAppContext, parameters);
        } catch (NoSuchMethodException e) {
            Constructor<? extends Worker> constructor = workerClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Worker worker = constructor.newInstance();
            worker.init(mAppContext, parameters);
            return worker;
        }
    }

    private final class PendingWork implements Runnable {
        final WorkRequest mRequest;
        final String mUniqueName;

        PendingWork(WorkRequest request, String uniqueName) {
            mRequest = request;
            mUniqueName = uniqueName;
        }

        @Override
        public void run() {
            WorkManager.this.run(this);
        }
    }
}
