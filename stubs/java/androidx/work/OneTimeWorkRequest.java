// Stand-in for WorkManager's OneTimeWorkRequest and its Builder.
package androidx.work;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest extends WorkRequest {

    private OneTimeWorkRequest(Builder builder) {
        super(builder.mWorkerClass, builder.mInputData, builder.mTags, builder.mInitialDelayMillis);
    }

    /** A request for the worker with no input, tag or delay. */
    public static OneTimeWorkRequest from(Class<? extends Worker> workerClass) {
        return new Builder(workerClass).build();
    }

    public static final class Builder {
        private final Class<? extends Worker> mWorkerClass;
        private Data mInputData = Data.empty();
        private final Set<String> mTags = new LinkedHashSet<>();
        private long mInitialDelayMillis;

        public Builder(Class<? extends Worker> workerClass) {
            mWorkerClass = workerClass;
            // A request is always tagged with its worker's class name.
            mTags.add(workerClass.getName());
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            mInitialDelayMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setInputData(Data inputData) {
            mInputData = inputData;
            return this;
        }

        public Builder addTag(String tag) {
            mTags.add(tag);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
