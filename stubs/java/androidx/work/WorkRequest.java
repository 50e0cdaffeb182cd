// Stand-in for WorkManager's WorkRequest: a worker class with its input, tags and initial delay.
package androidx.work;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class WorkRequest {
    final Class<? extends Worker> mWorkerClass;
    final Data mInputData;
    final Set<String> mTags;
    final long mInitialDelayMillis;

    WorkRequest(Class<? extends Worker> workerClass, Data inputData, Set<String> tags,
            long initialDelayMillis) {
        mWorkerClass = workerClass;
        mInputData = inputData;
        mTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        mInitialDelayMillis = initialDelayMillis;
    }
}
