package me.talnevex.app.achievements;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.PersistableBundle;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.managers.KidsManager;

/**
 * Job counterpart of AchievementBroadcastReceiver, used from Lollipop on. The job id is the kid
 * id. It shows the absent reminder and schedules the next one two units later.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@AutoInjector(App.class)
public class ReminderJobService extends JobService {

    @Inject
    AchievementsManager mAchievementsManager;
    @Inject
    AchievementsNotificationManager mAchievementsNotificationManager;
    @Inject
    KidsManager mKidsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        int absentDays = extras.getInt(AchievementsManager.ABSENT_DAYS_NOTIFICATION_EXTRA,
                AchievementsManager.KID_NOT_VISITED_APP_DAYS);
        checkUsersAndShowNotification(params.getJobId(), absentDays);
        // All work is done here, so the job is finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /**
     * A kid that no longer exists gets nothing, which ends its reminder chain. When the other
     * kids are absent too, one shared reminder is shown, by the job that carries the main flag;
     * the other jobs then stay silent.
     */
    private void checkUsersAndShowNotification(int kidId, int absentDays) {
        if (mKidsManager.getKidModel(kidId) != null) {
            int isMainReminder = Constants.IS_MAIN_FALSE;
            if (mAchievementsManager.isAllOtherUsersAbsentJob(kidId)) {
                if (!mAchievementsManager.isMainNotificationPresentJob(kidId)) {
                    mAchievementsNotificationManager.showAllUsersAbsentOneWeek();
                    isMainReminder = Constants.IS_MAIN_TRUE;
                }
            } else {
                mAchievementsNotificationManager.showUserAbsentOneWeek(mKidsManager.getKidModel(kidId));
            }
            mAchievementsManager.enableAbsentReminderNotificationJob(kidId, absentDays + Constants.ABSENT_DAYS_NOTIFICATION_DELTA, isMainReminder);
        }
    }
}
