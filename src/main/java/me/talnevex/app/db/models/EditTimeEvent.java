/*
 * Realm record that logs one manual change to fun time. It stores whether time was added or
 * removed, the number of seconds, the author id and when the change happened.
 */
package me.talnevex.app.db.models;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class EditTimeEvent extends RealmObject {

    /**
     * The direction is held in this flag, apart from the amount in funTimeSeconds.
     */
    private boolean isAdd;
    private int funTimeSeconds;
    private int authorId;
    private long eventTime;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getFunTimeSeconds() {
        return funTimeSeconds;
    }

    public void setFunTimeSeconds(int funTimeSeconds) {
        this.funTimeSeconds = funTimeSeconds;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
}
