/*
 * Holds one usage interval, given by a start and a stop timestamp, and a balance that scales its
 * length into weighted time.
 */
package me.talnevex.app.models.statistics;

public class AppSession {

    private long mStartTime;
    private long mStopTime;
    private float mBalance;

    public AppSession(long startTime, long stopTime, float balance) {
        mStartTime = startTime;
        mStopTime = stopTime;
        // Force balance to not equal to 0.
        if (balance == 0) {
            // A zero balance becomes 1, so a session without a weight counts at full length
            // instead of as zero. setBalance does not apply this rule.
            mBalance = 1f;
        }else {
            mBalance = balance;
        }
    }

    public float getBalance() {
        return mBalance;
    }

    public long getPeriod() {
        return mStopTime - mStartTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getStopTime() {
        return mStopTime;
    }

    public long getTimeConcideringBalance() {
        // Example: a 60000 ms period with balance 1.5 gives 90000. The cast truncates toward zero.
        return (long)(getPeriod() * mBalance);
    }

    public void setBalance(float balance) {
        mBalance = balance;
    }
}
