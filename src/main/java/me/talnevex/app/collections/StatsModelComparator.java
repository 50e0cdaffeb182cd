/*
 * Orders stats models by the earliest start time among their sessions, earliest first; one
 * specific package name skips the scan and uses its first session's start time.
 */
package me.talnevex.app.collections;

import java.util.Comparator;
import java.util.List;

import me.talnevex.app.models.statistics.AppSession;
import me.talnevex.app.models.statistics.AppStatsModel;

public class StatsModelComparator implements Comparator<AppStatsModel> {

    private long getMinStartTime(AppStatsModel model) {
        long minStartedTime;

        if (!model.getPackageName().equals("talnevex.edited.funtime")) {
            // Starting at Long.MAX_VALUE means a model with no sessions gets MAX_VALUE and sorts
            // after all others.
            minStartedTime = Long.MAX_VALUE;

            List<AppSession> sessions = model.getSessions();
            for (int i = 0; i < sessions.size(); i++) {
                if (sessions.get(i).getStartTime() < minStartedTime) {
                    minStartedTime = sessions.get(i).getStartTime();
                }
            }
        } else {
            // Needs at least one session, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            minStartedTime = model.getSessions().get(0).getStartTime();
        }

        return minStartedTime;
    }


    @Override
    public int compare(AppStatsModel value1, AppStatsModel value2) {
        long minStartTime1 = getMinStartTime(value1);
        long minStartTime2 = getMinStartTime(value2);
        return Long.valueOf(minStartTime1).compareTo(minStartTime2);
    }
}
