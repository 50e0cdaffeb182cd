/*
 * Realm-held usage totals for several periods. addToStats adds one amount to every running bucket
 * at once. The change methods roll a period over by resetting a single bucket, and writeClearStats
 * zeroes all of them.
 */
package me.talnevex.app.db.models;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class AppStats extends RealmObject {

    private long todayStats;
    private long yesterdayStats;
    private long weekStats;
    private long monthStats;
    private long yearStats;
    private long allTimeStats;

    /**
     * yesterdayStats is left out here and changes only through changeDayStats or writeClearStats.
     */
    public void addToStats(long statToAdd) {
        todayStats += statToAdd;
        weekStats += statToAdd;
        monthStats += statToAdd;
        yearStats += statToAdd;
        allTimeStats += statToAdd;
    }

    public void writeClearStats() {
        todayStats = 0;
        yesterdayStats = 0;
        weekStats = 0;
        monthStats = 0;
        yearStats = 0;
        allTimeStats = 0;
    }

    public void changeDayStats() {
        // The copy has to come before the reset, so a today value of 500 becomes a yesterday value
        // of 500 and today becomes 0.
        yesterdayStats = todayStats;
        todayStats = 0;
    }

    public void changeWeek() {
        weekStats = 0;
    }

    public void changeMonth() {
        monthStats = 0;
    }

    public void changeYear() {
        yearStats = 0;
    }
}
