// Stand-in for WorkManager's WorkerParameters: what a worker is created with.
package androidx.work;

public final class WorkerParameters {
    final Data mInputData;

    WorkerParameters(Data inputData) {
        mInputData = inputData;
    }
}
