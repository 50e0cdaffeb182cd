/*
 * Realm-stored record of a paid reward: the kid's id, the package name, how many reward minutes
 * were granted and the pay time. The class has only getter and setter pairs and no checks, so
 * negative minutes or a null package name are stored exactly as given.
 */
package me.talnevex.app.db.models;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class PaidRewardDb extends RealmObject {
    private int kidId;
    private long payTime;
    private String pkgName;
    private int rewardMinutes;

    public int getKidId() {

        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public long getPayTime() {

        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getPkgName() {

        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getRewardMinutes() {

        return rewardMinutes;
    }

    public void setRewardMinutes(int rewardMinutes) {
        this.rewardMinutes = rewardMinutes;
    }
}
