/*
 * Accumulates usage for one package within a group: a signed consolidated time, a balance-weighted
 * total and the sessions that built them. The constructor seeds both totals from an optional first
 * session, and addSession folds in later ones. Fun-group time is kept negative, so summing across
 * groups nets spending against earning.
 */
package me.talnevex.app.models.statistics;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import me.talnevex.app.BR;
import me.talnevex.app.Constants;

public class AppStatsModel extends BaseObservable {

    private String packageName;
    private int groupId;
    private long consolidatedTime;
    private long consolidatedTimeWithBalance;
    private String rewardPkgName;
    private List<AppSession> mSessions;

    public AppStatsModel(String packageName, int groupId, long consolidatedTime,
                         AppSession appSession) {
        this.packageName = packageName;
        this.groupId = groupId;
        mSessions = new ArrayList<>();
        // Group 1 is spent time and is stored as a negative value
        if (groupId == Constants.ID_GROUP_FUN) {
            this.consolidatedTime = -consolidatedTime;
        } else {
            this.consolidatedTime = consolidatedTime;
        }
        if (appSession != null) {
            // Without a session, the weighted total stays 0 unless one of the package-name
            // overrides below applies.
            consolidatedTimeWithBalance = appSession.getTimeConcideringBalance();
            mSessions.add(appSession);
        }
        // For the synthetic edited and reward entries, the weighted total is the signed
        // consolidated time and ignores any session balance.
        if (packageName.equals("talnevex.edited.funtime")) {
            consolidatedTimeWithBalance = this.consolidatedTime;
        }
        if (packageName.equals("talnevex.reward.funtime")) {
            consolidatedTimeWithBalance = this.consolidatedTime;
        }
    }

    public AppStatsModel(String packageName, int groupId, long consolidatedTime,
                         AppSession appSession, String rewardPkgName) {
        this(packageName, groupId, consolidatedTime, appSession);
        this.rewardPkgName = rewardPkgName;
    }

    /**
     * period changes consolidatedTime independently of newSession, so callers must pass a value
     * that matches the session. The weighted total takes the session's weighted time and is not
     * negated for the fun group. Only consolidatedTime is announced to bindings.
     */
    public void addSession(long period, AppSession newSession) {
        if (groupId == Constants.ID_GROUP_FUN) {
            consolidatedTime -= period;
        } else {
            consolidatedTime += period;
        }
        consolidatedTimeWithBalance += newSession.getTimeConcideringBalance();
        mSessions.add(newSession);
        // Binding id of consolidatedTime
        notifyPropertyChanged(BR.consolidatedTime);
    }

    @Bindable
    public long getConsolidatedTime() {
        return consolidatedTime;
    }

    public long getConsolidatedTimeWithBalance() {
        return consolidatedTimeWithBalance;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRewardPkgName() {
        return rewardPkgName;
    }

    public List<AppSession> getSessions() {
        // Returns the live list, so callers that change it change this model's sessions.
        return mSessions;
    }

    @Override
    public String toString() {
        return "Package name = " + packageName + " group ID = " + groupId + " time =  " + consolidatedTime;
    }
}
