package me.talnevex.app.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread every period until interrupted. By default the first run comes
 * one period after start().
 */
public class RepeatHandler extends Handler {

    private final Runnable mTask;
    private final long mPeriodMilliseconds;
    private boolean mFirstRunImmediately;
    private boolean mRunning;
    private OnTaskFinishListener mTaskFinishListener;

    /**
     * The next run is posted before the task runs, so a task that calls interrupt() or start()
     * replaces it.
     */
    private final Runnable mRepeatRunnable = new Runnable() {
        @Override
        public void run() {
            postDelayed(this, mPeriodMilliseconds);
            mTask.run();
        }
    };

    public RepeatHandler(Runnable task, long periodMilliseconds) {
        super(Looper.getMainLooper());
        mTask = task;
        mPeriodMilliseconds = periodMilliseconds;
    }

    /**
     * Starts repeating, or restarts the schedule when already running.
     */
    public void start() {
        removeCallbacks(mRepeatRunnable);
        mRunning = true;
        if (mFirstRunImmediately) {
            post(mRepeatRunnable);
        } else {
            postDelayed(mRepeatRunnable, mPeriodMilliseconds);
        }
    }

    /**
     * Stops repeating and tells the finish listener. A handler that is not running is left alone,
     * so the listener hears of each run once.
     */
    public void interrupt() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        removeCallbacks(mRepeatRunnable);
        if (mTaskFinishListener != null) {
            mTaskFinishListener.onFinish();
        }
    }

    /**
     * True until start() and again after interrupt().
     */
    public boolean isInterrupted() {
        return !mRunning;
    }

    public void setFirstRunImmediately(boolean firstRunImmediately) {
        mFirstRunImmediately = firstRunImmediately;
    }

    public void setOnTaskFinishListener(OnTaskFinishListener listener) {
        mTaskFinishListener = listener;
    }

    public interface OnTaskFinishListener {
        void onFinish();
    }
}
