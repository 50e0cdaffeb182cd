/*
 * Holds one reward grant: the time it happened, the seconds of fun time granted and a package
 * name. The day model sums the seconds and turns each event into an educational-group entry that
 * carries this pkgName as its reward package.
 */
package me.talnevex.app.models.statistics;

public class RewardEventModel {
    private long eventTime;
    private int funTimeSeconds;
    private String pkgName;

    public RewardEventModel(long eventTime, int funTimeSeconds, String pkgName) {
        this.eventTime = eventTime;
        this.funTimeSeconds = funTimeSeconds;
        this.pkgName = pkgName;
    }

    public long getEventTime() {
        return eventTime;
    }

    public int getFunTimeSeconds() {
        return funTimeSeconds;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setFunTimeSeconds(int funTimeSeconds) {
        this.funTimeSeconds = funTimeSeconds;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
