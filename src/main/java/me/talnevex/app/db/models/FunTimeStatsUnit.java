/*
 * Realm record pairing a day number with a fun-time amount. Kid holds two lists of these, funStats
 * and earnedFunStats.
 */
package me.talnevex.app.db.models;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class FunTimeStatsUnit extends RealmObject {

    private int day;
    private int funTime;

    public void setDay(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public void setFunTime(int funTime) {
        this.funTime = funTime;
    }

    public int getFunTime() {
        return funTime;
    }
}
