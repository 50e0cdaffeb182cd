/*
 * Handles the broadcast fired by an absence reminder alarm. For a kid that still exists, it shows
 * a shared reminder when no other kid has a pending default-delay alarm, and otherwise a reminder
 * naming that kid; then it schedules the next alarm further out. Dependencies are injected on
 * every receive, before any field is read.
 */
package me.talnevex.app.achievements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.KidsManager;

@AutoInjector(App.class)
public class AchievementBroadcastReceiver extends BroadcastReceiver {

    @Inject
    AchievementsManager mAchievementsManager;
    @Inject
    AchievementsNotificationManager mAchievementsNotificationManager;
    @Inject
    KidsManager mKidsManager;
    @Inject
    RealmDbHelper mDbHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getAppComponent().inject(this);

        // Missing extras become 0 for the event and the kid, so an intent without an event id is
        // ignored; the day count defaults to KID_NOT_VISITED_APP_DAYS.
        int event = intent.getIntExtra(AchievementsManager.ACHIEVEMENT_EVENT_ID_EXTRA, 0);
        if (event == AchievementsManager.KID_ABSENT_ONE_WEEK) {
            checkUsersAndShowNotification(intent.getIntExtra(AchievementsManager.KID_ID_EXTRA, 0),
                    intent.getIntExtra(AchievementsManager.ABSENT_DAYS_NOTIFICATION_EXTRA, AchievementsManager.KID_NOT_VISITED_APP_DAYS));
        }
    }

    private void checkUsersAndShowNotification(int kidId, int absentDays) {
        if(mKidsManager.getKidModel(kidId) != null) {
            if(mAchievementsManager.isAllOtherUsersAbsentAlarm(mKidsManager.getKidsList(), kidId)) {
                showAllUsersAbsentNotification();
            } else {
                showUserAbsentNotification(kidId);
            }
            // The alarm is rescheduled in both branches with a longer delay each time, so
            // reminders keep repeating while the kid exists.
            mAchievementsManager.enableAbsentReminderNotificationAlarm(kidId, absentDays + Constants.ABSENT_DAYS_NOTIFICATION_DELTA);
        }
    }

    private void showAllUsersAbsentNotification() {
        mAchievementsNotificationManager.showAllUsersAbsentOneWeek();
    }

    private void showUserAbsentNotification(int kidId) {
        mAchievementsNotificationManager.showUserAbsentOneWeek(mKidsManager.getKidModel(kidId));
    }
}
