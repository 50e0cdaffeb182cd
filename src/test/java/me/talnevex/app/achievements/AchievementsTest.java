/*
 * Drives achievement and reminder notifications from a fresh app start. startTheApp launches
 * StartActivity, follows it into LandingActivity and reads the KidsManager injected into a created
 * ReminderJobService. runReminderJob runs a pending job at once by building its JobParameters by
 * reflection and calling onStartJob. Tests then read the posted notifications by channel, along
 * with the pending job's latency and absent-day extra. mApp and mJobs are set only in startTheApp,
 * so each test calls it before using the other helpers.
 */
package me.talnevex.app.achievements;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.talnevex.app.AppHost;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.StartActivity;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.models.KidViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import static org.robolectric.util.ReflectionHelpers.callConstructor;

/**
 * Achievement and absent-reminder notifications, from the app's first start: the landing adds
 * the first kid, which schedules that kid's reminder job.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    private Application mApp;
    private JobScheduler mJobs;

    private KidsManager startTheApp() {
        mApp = AppHost.prepare();
        mJobs = mApp.getSystemService(JobScheduler.class);
        // The device's launcher intent for the app, so StartActivity starts as it would on a first
        // launch.
        Intent launcher = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Idling lets StartActivity start its next activity, whose intent then opens
        // LandingActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(LandingActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        // The service instance is created only to reach its injected KidsManager.
        return Robolectric.buildService(ReminderJobService.class).create().get().mKidsManager;
    }

    private List<String> notifications(String channel) {
        List<String> texts = new ArrayList<>();
        // Keeps only notifications on the given channel, as their EXTRA_TEXT strings; a missing
        // text becomes "null" through String.valueOf.
        for (Notification n : shadowOf(mApp.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (channel.equals(n.getChannelId())) {
                texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
        }
        return texts;
    }

    /** The job scheduler runs the kid's pending job, as the platform does once its delay is over. */
    private void runReminderJob(int kidId) {
        // Jobs are looked up by the kid's id, so the kid must already have a pending job.
        JobInfo job = mJobs.getPendingJob(kidId);
        // The JobParameters constructor is called by reflection with thirteen arguments. Only the
        // job id and extras come from the job; the rest are null, 0 or false. The argument types
        // must match the constructor in the Android version Robolectric runs, or the call fails.
        JobParameters params = callConstructor(JobParameters.class, from(IBinder.class, null),
                from(String.class, null), from(int.class, job.getId()),
                from(PersistableBundle.class, job.getExtras()), from(Bundle.class, null),
                from(ClipData.class, null), from(int.class, 0), from(boolean.class, false),
                from(boolean.class, false), from(boolean.class, false), from(Uri[].class, null),
                from(String[].class, null), from(Network.class, null));
        // A fresh service is created for each run, so no state carries over in the service object
        // between runs.
        Robolectric.buildService(ReminderJobService.class).create().get().onStartJob(params);
    }

    private int absentDays(int kidId) {
        // Read from the job now pending, which is the one the last run scheduled.
        return mJobs.getPendingJob(kidId).getExtras().getInt(AchievementsManager.ABSENT_DAYS_NOTIFICATION_EXTRA);
    }

    @Test
    public void aDayRecordAndTheFiveHourThresholdPostTheirNotifications() {
        KidViewModel kid = startTheApp().getKidsList().get(0);

        // 3600 s makes a first record of "1 h 0 min". The next 4 × 3600 s brings the total to 5 h
        // and crosses the five-hour mark.
        kid.addFunTime(3600, true, false);
        kid.addFunTime(4 * 3600, true, false);

        assertTrue(notifications("me.talnevex.app.channel.achievements")
                .contains("Congratulations! A new personal record: 1 h 0 min"));
        assertTrue(notifications("me.talnevex.app.channel.achievements")
                .contains("Wow! You have earned 5 hours of fun time"));
    }

    @Test
    public void anAbsentKidsReminderJobPostsTheReminderAndSchedulesTheNextOne() {
        KidViewModel kid = startTheApp().getKidsList().get(0);
        JobInfo first = mJobs.getPendingJob(kid.getId());
        // The first reminder is pending two days out: 172,800,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(2), first.getMinLatencyMillis());

        runReminderJob(kid.getId());

        assertEquals(1, notifications("me.talnevex.app.channel.reminders").size());
        assertEquals("Kid we have not seen you for a long time!",
                notifications("me.talnevex.app.channel.reminders").get(0));
        // One run leaves the next job with 4 absent days and a 4-day delay, twice the first delay.
        assertEquals(4, absentDays(kid.getId()));
        assertEquals(TimeUnit.DAYS.toMillis(4), mJobs.getPendingJob(kid.getId()).getMinLatencyMillis());
    }

    @Test
    public void whenTheOtherKidsAreAbsentTooOnlyOneSharedReminderIsPosted() {
        KidsManager kids = startTheApp();
        KidViewModel second = new KidViewModel();
        second.setName("Ann");
        second.setPresetAvatarName(kids.getRandomPresetAvatarName());
        second.setSaved(true);
        // second.getId() is read only after addKid, and the job lookups below use it.
        kids.addKid(second, false);
        int first = kids.getKidsList().get(0).getId();

        runReminderJob(first);
        runReminderJob(second.getId());
        // Each job's notifications start at the same id, so the newest reminder replaces the last.
        assertEquals(Collections.singletonList("You have not opened the app for a while. Come back to earn coins!"),
                notifications("me.talnevex.app.channel.reminders"));

        // The second kid's job carries the shared reminder: the first kid's next one stays silent.
        mApp.getSystemService(NotificationManager.class).cancelAll();
        // After cancelAll, anything found can come only from this second run of the first kid's
        // job.
        runReminderJob(first);
        assertEquals(Collections.emptyList(), notifications("me.talnevex.app.channel.reminders"));
        // The first kid's job has run twice (6 absent days) and the second kid's once (4), so each
        // run adds 2 days here.
        assertEquals(6, absentDays(first));
        assertEquals(4, absentDays(second.getId()));
    }
}
