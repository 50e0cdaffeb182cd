/*
 * Realm-persisted record for one app, keyed by its package name. It stores a group id, a display
 * label and a link to an AppStats object that holds the app's usage totals.
 */
package me.talnevex.app.db.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class AppInfo extends RealmObject {

    /**
     * As the primary key, each stored AppInfo needs a distinct package name, so Realm keeps one
     * object per package.
     */
    @PrimaryKey
    private String mAppPackageName;
    /**
     * Public, unlike the other fields.
     */
    public AppStats mAppStats;
    private int appGroupId;
    private String appLabel;

    public void setAppPackageName(String appPackageName) {
        this.mAppPackageName = appPackageName;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public AppStats getAppStats() {
        return mAppStats;
    }

    public void setAppStats(AppStats appStats) {
        this.mAppStats = appStats;
    }

    public void setAppGroupId(int appGroupId) {
        this.appGroupId = appGroupId;
    }

    public int getAppGroupId() {
        return appGroupId;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAppLabel() {
        return appLabel;
    }
}
