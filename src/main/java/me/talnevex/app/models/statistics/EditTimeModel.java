/*
 * Holds one manual fun-time adjustment: when it happened, a signed number of seconds and an add
 * flag. The day model reads only the time and the seconds, and it uses the sign of the seconds,
 * not the flag, to choose earned or spent.
 */
package me.talnevex.app.models.statistics;

public class EditTimeModel {

    private long eventTime;
    private int funTimeSeconds;
    private boolean isAdd;

    public EditTimeModel(long eventTime, int funTimeSeconds, boolean isAdd) {
        this.eventTime = eventTime;
        this.funTimeSeconds = funTimeSeconds;
        this.isAdd = isAdd;
    }

    public long getEventTime() {
        return eventTime;
    }

    public int getFunTimeSeconds() {
        return funTimeSeconds;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setFunTimeSeconds(int funTimeSeconds) {
        this.funTimeSeconds = funTimeSeconds;
    }
}
