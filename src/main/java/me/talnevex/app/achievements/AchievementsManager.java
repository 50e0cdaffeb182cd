/*
 * Schedules per-kid absence reminders, answers whether other kids still have reminders pending,
 * and raises achievement notifications for fun-time records. Below Lollipop a reminder is an
 * AlarmManager broadcast to AchievementBroadcastReceiver, identified by an action built from the
 * package name, kid id and day count. From Lollipop on it is a JobScheduler job whose id is the
 * kid id and whose extras carry the day count and a main-reminder flag. All three scheduling
 * methods check the remote config switch, and the developer flavor reads day counts as minutes.
 * Record notifications are passed to AchievementsNotificationManager only when the user setting
 * for achievement notifications is on.
 */
package me.talnevex.app.achievements;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import autodagger.AutoInjector;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.utils.DateUtils;
import me.talnevex.app.utils.FlavorsUtil;

@AutoInjector(App.class)
public class AchievementsManager {


    @Inject
    Context mContext;
    @Inject
    AchievementsNotificationManager mNotificationManager;
    @Inject
    RealmDbHelper mDbHelper;
    @Inject
    SettingsManager mSettingsManagerInterface;
    @Inject
    RemoteConfigHelper mRemoteConfig;

    /**
     * Fields are injected here, so every instance is ready on return; the app component must
     * already exist when the first instance is made.
     */
    public AchievementsManager() {
        App.getAppComponent().inject(this);
    }

    /**
     * Rebuilds the action that getKidAbsentOneWeekIntent uses for the default delay (kid 7 gives
     * me.talnevex.app.achievements72) and asks for a matching PendingIntent with FLAG_NO_CREATE.
     * True means none is pending, so an alarm scheduled with any other day count is not seen here.
     */
    private boolean isUserAbsentOneWeekAlarm(int userId) {
        Intent intent = new Intent(mContext, AchievementBroadcastReceiver.class);
        String uniqueAction = AchievementsManager.class.getPackage().getName() + Integer.toString(userId)
                + Integer.toString(KID_NOT_VISITED_APP_DAYS);
        intent.setAction(uniqueAction);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                mContext,
                0,
                intent,
                PendingIntent.FLAG_NO_CREATE);
        return pendingIntent == null;
    }

    /**
     * True when no kid other than currentKidId still has a pending default-delay alarm; an empty
     * list, or one holding only the current kid, also gives true.
     */
    boolean isAllOtherUsersAbsentAlarm(List<KidViewModel> kidList, int currentKidId) {
        for (KidViewModel model : kidList) {
            if (model.getId() != currentKidId) {
                if (!isUserAbsentOneWeekAlarm(model.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any pending job for another kid carries a day count above
     * KID_NOT_VISITED_APP_DAYS. Job ids are kid ids, so the current kid's own job is skipped by
     * id; with no scheduler or no such job the result is false.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    boolean isAllOtherUsersAbsentJob(int currentKidId) {
        JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                if (jobInfo.getId() != currentKidId) {
                    if (jobInfo.getExtras().containsKey(ABSENT_DAYS_NOTIFICATION_EXTRA)) {
                        if (jobInfo.getExtras().getInt(ABSENT_DAYS_NOTIFICATION_EXTRA) > KID_NOT_VISITED_APP_DAYS) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same test as isAllOtherUsersAbsentAlarm: true only when no other kid has a pending
     * default-delay alarm.
     */
    boolean isMainNotificationPresentAlarm(List<KidViewModel> kidList, int currentKidId) {
        for (KidViewModel model : kidList) {
            if (model.getId() != currentKidId) {
                if (!isUserAbsentOneWeekAlarm(model.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when any pending job for another kid was scheduled with IS_MAIN_REMINDER_EXTRA equal to
     * Constants.IS_MAIN_TRUE; jobs without that extra are passed over.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    boolean isMainNotificationPresentJob(int currentKidId) {
        JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                if (jobInfo.getId() != currentKidId) {
                    if (jobInfo.getExtras().containsKey(IS_MAIN_REMINDER_EXTRA)) {
                        if (jobInfo.getExtras().getInt(IS_MAIN_REMINDER_EXTRA) == Constants.IS_MAIN_TRUE) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Kid id 0 is skipped. Records are compared only while the stored record day differs from
     * today, and a new record also stores today's day number, so the record changes at most once a
     * day. For example, a record of 3600 and 5400 earned today stores 5400 and passes it to the
     * notification. The record is saved even when notifications are off, because only
     * showDayRecordNotification checks the setting.
     */
    public void checkDayRecord(KidViewModel kidViewModel) {
        int kidId = kidViewModel.getId();
        if (kidId == 0) return;

        int recordEarnedFunTime = mDbHelper.getCurrentFunTimeRecord(kidId);
        int dayRecordDay = mDbHelper.getDayRecordDayNumber(kidId);
        int currentDayNumber = DateUtils.getIntDayFromDate(new Date());

        if (dayRecordDay != currentDayNumber) {
            int todayEarnedFunTime = mDbHelper.getCurrentDayEarnedFunTime(kidId);
            if (todayEarnedFunTime > recordEarnedFunTime) {
                mDbHelper.updateKidDayRecord(kidId, todayEarnedFunTime);
                mDbHelper.setDayRecordDayNumber(kidId, currentDayNumber);
                showDayRecordNotification(kidViewModel, todayEarnedFunTime);
            }
        }
    }

    /**
     * The alarm fires at now plus absentDays days, or plus absentDays minutes in the developer
     * flavor. When the remote config switch is off, nothing changes and any earlier alarm stays in
     * place.
     */
    void enableAbsentReminderNotificationAlarm(int kidId, int absentDays) {
        if(!mRemoteConfig.showReminderNotifications()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (!FlavorsUtil.isDeveloper()) {
            calendar.add(Calendar.DAY_OF_YEAR, absentDays);
        } else {
            calendar.add(Calendar.MINUTE, absentDays);
        }
        PendingIntent pendingIntent = getKidAbsentOneWeekIntent(kidId, absentDays);
        registerAlarm(pendingIntent, calendar);

    }

    /**
     * The kid's existing job is cancelled before the remote config check, so with reminders
     * switched off the job is removed and not replaced; with no scheduler nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void enableAbsentReminderNotificationJob(int kidId, int absentDays, int isMainReminder) {
        JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            // remove job for that kid. If there is any:
            jobScheduler.cancel(kidId);
        }
        else {
            return;
        }
        if(!mRemoteConfig.showReminderNotifications()) {
            return;
        }
        ComponentName serviceComponent = new ComponentName(mContext, ReminderJobService.class);
        long latencyTime;
        if(!FlavorsUtil.isDeveloper()) {
            latencyTime = TimeUnit.DAYS.toMillis(absentDays);
        } else {
            latencyTime = TimeUnit.MINUTES.toMillis(absentDays);
        }
        // deadline is one minute after the minimum latency
        long deadlineTime = latencyTime + TimeUnit.MINUTES.toMillis(1);
        PersistableBundle extras = new PersistableBundle();
        extras.putInt(AchievementsManager.ABSENT_DAYS_NOTIFICATION_EXTRA, absentDays);
        extras.putInt(AchievementsManager.IS_MAIN_REMINDER_EXTRA, isMainReminder);
        // Using the kid id as the job id keeps one reminder job per kid; the extras are what
        // isAllOtherUsersAbsentJob and isMainNotificationPresentJob read from pending jobs.
        jobScheduler.schedule(new JobInfo.Builder(kidId, serviceComponent)
                .setExtras(extras)
                .setMinimumLatency(latencyTime)
                .setOverrideDeadline(deadlineTime)
                .build());
    }

    /**
     * Schedules the absent reminder for a kid.
     *
     * @param kidId (ID of a kid to check)
     */
    public void enableAbsentReminderNotification(int kidId) {
        if(!mRemoteConfig.showReminderNotifications()) {
            return;
        }
        // Both paths start from the KID_NOT_VISITED_APP_DAYS delay; the job path marks the
        // reminder as not main.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            enableAbsentReminderNotificationAlarm(kidId, KID_NOT_VISITED_APP_DAYS);
        } else {
            enableAbsentReminderNotificationJob(kidId, KID_NOT_VISITED_APP_DAYS, Constants.IS_MAIN_FALSE);
        }
    }

    public void greatFunTimeRecordReached(KidViewModel kidViewModel, int hour) {
        if (isNotificationsEnabled()) {
            mNotificationManager.showGreatRecord(kidViewModel, hour);
        }
    }

    public void oneHourFunTimeRecordReached(KidViewModel kidViewModel) {
        if (isNotificationsEnabled()) {
            mNotificationManager.showOneMoreHourFunTime(kidViewModel);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void removeJob(int kidId) {
        JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.cancel(kidId);
        }
    }

    private void showDayRecordNotification(KidViewModel kidViewModel, int todayEarnedFunTime) {
        if (isNotificationsEnabled()) {
            mNotificationManager.showDayRecord(kidViewModel, todayEarnedFunTime);
        }
    }

    private boolean isNotificationsEnabled() {
        return mSettingsManagerInterface.isEnableAchievementsNotifications();
    }

    /**
     * Cancelling first drops any alarm held by the same PendingIntent. AlarmManager.RTC does not
     * wake the device, so the broadcast may arrive only when the device is next awake.
     */
    private void registerAlarm(PendingIntent pendingIntent, Calendar calendar) {
        AlarmManager alarmManager =
                (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // remove old:
            alarmManager.cancel(pendingIntent);
            alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Kid id and day count go into the action because PendingIntents that differ only in extras
     * count as the same one. FLAG_CANCEL_CURRENT then replaces any match, so the new extras are
     * the ones delivered.
     */
    private PendingIntent getKidAbsentOneWeekIntent(int kidId, int absentDays) {
        Intent intent = new Intent(mContext, AchievementBroadcastReceiver.class);
        //build unique action for PendingIntent or it will override previous one
        String uniqueAction = AchievementsManager.class.getPackage().getName() + Integer.toString(kidId) + Integer.toString(absentDays);
        intent.setAction(uniqueAction);
        intent.putExtra(AchievementsManager.ACHIEVEMENT_EVENT_ID_EXTRA, AchievementsManager.KID_ABSENT_ONE_WEEK);
        intent.putExtra(AchievementsManager.ABSENT_DAYS_NOTIFICATION_EXTRA, absentDays);
        intent.putExtra(AchievementsManager.KID_ID_EXTRA, kidId);
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * The receiver acts only on KID_ABSENT_ONE_WEEK; its default of 0 for a missing event matches
     * no event.
     */
    public static final String ACHIEVEMENT_EVENT_ID_EXTRA = "ACHIEVEMENT_EVENT_ID_EXTRA";

    public static final int KID_ABSENT_ONE_WEEK = 1;

    public static final String ABSENT_DAYS_NOTIFICATION_EXTRA = "ABSENT_DAYS_NOTIFICATION_EXTRA";
    public static final String IS_MAIN_REMINDER_EXTRA = "IS_MAIN_REMINDER_EXTRA";
    public static final String KID_ID_EXTRA = "KID_ID_EXTRA";

    /**
     * The default reminder delay, in days or in minutes for the developer flavor, and the day
     * count that isUserAbsentOneWeekAlarm looks for.
     */
    public static final int KID_NOT_VISITED_APP_DAYS = 2;
}
