/*
 * Realm record for one child profile. It stores the name, avatar choice and card appearance, the
 * current fun time in seconds, lifetime and single-day totals, milestone flags, and two day-by-day
 * lists of FunTimeStatsUnit entries. The class has only plain accessors and no logic of its own.
 */
package me.talnevex.app.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;

@RealmClass
public class Kid extends RealmObject {

    @Index
    private int id;
    private String name;
    /**
     * Held in seconds, although its accessors are named getFunTime and setFunTime with no unit.
     */
    private int funTimeSeconds;
    /**
     * Named as a count of hours, while the fields beside it are named in seconds; this class does
     * no conversion between them.
     */
    private int allEarnedFunTimeHours;
    /**
     * The record amount and the day it was set are kept in separate fields, and nothing here keeps
     * them in step.
     */
    private int funTimeDayRecordSeconds;
    private int recordDay;
    /**
     * Named in minutes, which is a third unit alongside seconds and hours.
     */
    private int tmpFunTimeReminderMinutes;
    private int cardBackgroundId;
    /**
     * isUseCustomAvatar, avatarPath and the preset avatar fields are independent, so setting one
     * does not reset the others.
     */
    private boolean isUseCustomAvatar;
    private String avatarPath;
    /**
     * Eight separate milestone flags, for thresholds from 5 to 1000. Nothing in this class sets
     * them from allEarnedFunTimeHours or any other field.
     */
    private boolean funTimeReached5;
    private boolean funTimeReached10;
    private boolean funTimeReached25;
    private boolean funTimeReached50;
    private boolean funTimeReached100;
    private boolean funTimeReached250;
    private boolean funTimeReached500;
    private boolean funTimeReached1000;

    private int presetAvatarId;
    private String presetAvatarName;

    /**
     * funStats has a getter but no setter. On an unmanaged Kid it stays null. Once the object is
     * managed, Realm returns a live list, possibly empty, and callers change that list in place.
     */
    private RealmList<FunTimeStatsUnit> funStats;
    private RealmList<FunTimeStatsUnit> earnedFunStats;

    private boolean collapseCardDetails;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFunTime() {
        return funTimeSeconds;
    }

    /**
     * Takes seconds, like the funTimeSeconds field it writes.
     */
    public void setFunTime(int funTime) {
        this.funTimeSeconds = funTime;
    }

    public int getFunTimeDayRecordSeconds() {
        return funTimeDayRecordSeconds;
    }

    public void setFunTimeDayRecordSeconds(int funTimeDayRecordSeconds) {
        this.funTimeDayRecordSeconds = funTimeDayRecordSeconds;
    }

    public int getTmpFunTimeReminderMinutes() {
        return tmpFunTimeReminderMinutes;
    }

    public void setTmpFunTimeReminderMinutes(int tmpFunTimeReminderMinutes) {
        this.tmpFunTimeReminderMinutes = tmpFunTimeReminderMinutes;
    }

    public int getCardBackgroundId() {
        return cardBackgroundId;
    }

    public void setCardBackgroundId(int cardBackgroundId) {
        this.cardBackgroundId = cardBackgroundId;
    }

    public boolean isUseCustomAvatar() {
        return isUseCustomAvatar;
    }

    public void setUseCustomAvatar(boolean useCustomAvatar) {
        isUseCustomAvatar = useCustomAvatar;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public boolean isFunTimeReached10() {
        return funTimeReached10;
    }

    public void setFunTimeReached10(boolean funTimeReached10) {
        this.funTimeReached10 = funTimeReached10;
    }

    public boolean isFunTimeReached1000() {
        return funTimeReached1000;
    }

    public void setFunTimeReached1000(boolean funTimeReached1000) {
        this.funTimeReached1000 = funTimeReached1000;
    }

    public boolean isFunTimeReached100() {
        return funTimeReached100;
    }

    public void setFunTimeReached100(boolean funTimeReached100) {
        this.funTimeReached100 = funTimeReached100;
    }

    public boolean isFunTimeReached250() {
        return funTimeReached250;
    }

    public void setFunTimeReached250(boolean funTimeReached250) {
        this.funTimeReached250 = funTimeReached250;
    }

    public boolean isFunTimeReached25() {
        return funTimeReached25;
    }

    public void setFunTimeReached25(boolean funTimeReached25) {
        this.funTimeReached25 = funTimeReached25;
    }

    public boolean isFunTimeReached50() {
        return funTimeReached50;
    }

    public void setFunTimeReached50(boolean funTimeReached50) {
        this.funTimeReached50 = funTimeReached50;
    }

    public boolean isFunTimeReached500() {
        return funTimeReached500;
    }

    public void setFunTimeReached500(boolean funTimeReached500) {
        this.funTimeReached500 = funTimeReached500;
    }

    public boolean isFunTimeReached5() {
        return funTimeReached5;
    }

    public void setFunTimeReached5(boolean funTimeReached5) {
        this.funTimeReached5 = funTimeReached5;
    }

    public int getPresetAvatarId() {
        return presetAvatarId;
    }

    public void setPresetAvatarId(int presetAvatarId) {
        this.presetAvatarId = presetAvatarId;
    }

    public String getPresetAvatarName() {
        return presetAvatarName;
    }

    public void setPresetAvatarName(String presetAvatarName) {
        this.presetAvatarName = presetAvatarName;
    }

    public int getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(int recordDay) {
        this.recordDay = recordDay;
    }

    /**
     * This replaces the whole list reference. On a managed Kid it has to run inside a Realm write
     * transaction, as every setter here does.
     */
    public void setEarnedFunStats(RealmList<FunTimeStatsUnit> earnedFunStats) {
        this.earnedFunStats = earnedFunStats;
    }

    public RealmList<FunTimeStatsUnit> getEarnedFunStats() {
        return earnedFunStats;
    }

    public void setAllEarnedFunTimeHours(int allEarnedFunTimeHours) {
        this.allEarnedFunTimeHours = allEarnedFunTimeHours;
    }

    public int getAllEarnedFunTimeHours() {
        return allEarnedFunTimeHours;
    }

    /**
     * This is persisted like the other fields, so the collapsed state is kept between launches.
     */
    public void setCollapseCardDetails(boolean b) {
        this.collapseCardDetails = b;
    }

    public boolean isCollapseCardDetails() {
        return collapseCardDetails;
    }

    /**
     * Gives the only access to funStats, so additions go through the list this returns.
     */
    public RealmList<FunTimeStatsUnit> getFunStats() {
        return funStats;
    }
}
