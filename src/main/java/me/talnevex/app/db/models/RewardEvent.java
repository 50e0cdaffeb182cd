/*
 * Realm record of a reward event: the package name, the author id, the reward time and the fun
 * time it grants in seconds. It has only getter and setter pairs. setRewardTime and
 * setFunTimeSeconds take parameters with different names but store them unchanged.
 */
package me.talnevex.app.db.models;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class RewardEvent extends RealmObject {
    private String pkgName;
    private int authorId;
    private long rewardTime;
    private int funTimeSeconds;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public long getRewardTime() {
        return rewardTime;
    }

    public void setRewardTime(long eventTime) {
        this.rewardTime = eventTime;
    }

    public int getFunTimeSeconds() {
        return funTimeSeconds;
    }

    public void setFunTimeSeconds(int time) {
        this.funTimeSeconds = time;
    }
}
