package me.talnevex.app.managers;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import autodagger.AutoInjector;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;

/**
 * Finds the app in the foreground for the tracking loop.
 */
@AutoInjector(App.class)
public class AppStatsCollectHelper {

    /**
     * How far back the usage events are read on each call, and at least back to the previous
     * call, so that an app brought forward while nobody asked (tracking off) is still found. The
     * last foreground move inside it wins; with none, the app found before is kept.
     */
    private static final long EVENTS_WINDOW_MILLISECONDS = 10_000L;
    /**
     * How far back the first call reads, since the app in front may have come there long before.
     */
    private static final long FIRST_EVENTS_WINDOW_MILLISECONDS = TimeUnit.DAYS.toMillis(1);

    @Inject
    Context mContext;

    /**
     * Empty until a foreground app has been seen.
     */
    private String mLastForegroundPackage = "";
    /**
     * The end of the previous read, 0 before the first.
     */
    private long mLastQueryEnd;

    public AppStatsCollectHelper() {
        App.getAppComponent().inject(this);
    }

    /**
     * Never null: an empty string stands for no app known yet.
     */
    public String getCurrentAppPackageName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String packageName = getLastForegroundFromEvents();
            if (packageName != null) {
                mLastForegroundPackage = packageName;
            }
        } else {
            String packageName = getTopTaskPackage();
            if (packageName != null) {
                mLastForegroundPackage = packageName;
            }
        }
        return mLastForegroundPackage;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private String getLastForegroundFromEvents() {
        UsageStatsManager usageStatsManager =
                (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        long begin = mLastQueryEnd == 0 ? now - FIRST_EVENTS_WINDOW_MILLISECONDS
                : Math.min(mLastQueryEnd, now - EVENTS_WINDOW_MILLISECONDS);
        mLastQueryEnd = now;
        UsageEvents events = usageStatsManager.queryEvents(begin, now);
        if (events == null) {
            return null;
        }
        String packageName = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                packageName = event.getPackageName();
            }
        }
        return packageName;
    }

    /**
     * Before Lollipop the running tasks still name the top app.
     */
    @SuppressWarnings("deprecation")
    private String getTopTaskPackage() {
        ActivityManager activityManager =
                (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getPackageName();
    }
}
