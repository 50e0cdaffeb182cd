/*
 * Realm record of one usage session of an app. It holds the author id, the package and group, a
 * balance, and start and stop times from which getPeriod derives the duration.
 */
package me.talnevex.app.db.models;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * There is no primary key, so two identical sessions are stored as separate objects.
 */
@RealmClass
public class AppSessionDb extends RealmObject {

    private int mAuthorId;
    private String mPackageName;
    private long mStartTime;
    private long mStopTime;
    private float balance;
    private int appGroupId;

    public long getStopTime() {
        return mStopTime;
    }

    public void setStopTime(long stopTime) {
        mStopTime = stopTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public int getAuthorId() {
        return mAuthorId;
    }

    public void setAuthorId(int authorId) {
        mAuthorId = authorId;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getBalance() {
        return balance;
    }

    public void setAppGroupId(int appGroupId) {
        this.appGroupId = appGroupId;
    }

    public int getAppGroupId() {
        return appGroupId;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Computed on each call from the stored times and kept in their unit. For example, a start of
     * 1000 and a stop of 4000 give 3000. A stop time that is still 0 or earlier than the start
     * gives a negative period.
     */
    public long getPeriod() {
        return mStopTime - mStartTime;
    }
}
