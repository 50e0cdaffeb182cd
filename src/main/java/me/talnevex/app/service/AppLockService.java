package me.talnevex.app.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import autodagger.AutoInjector;

import dagger.Lazy;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.locker.BaseLockScreen;
import me.talnevex.app.locker.BlockScreen;
import me.talnevex.app.locker.FunLockScreen;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppStatsCollectHelper;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.notification.MainNotificationManager;
import me.talnevex.app.stickers.CountDownTimerSticker;
import me.talnevex.app.stickers.EducationalStartSticker;
import me.talnevex.app.stickers.FunStartSticker;
import me.talnevex.app.stickers.InactivityCheckSticker;
import me.talnevex.app.stickers.InactivitySticker;
import me.talnevex.app.stickers.OneMinuteLeftSticker;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.FlavorsUtil;
import me.talnevex.app.utils.RepeatHandler;

@AutoInjector(App.class)
public class AppLockService extends Service
        implements ServiceManager.OnStopTrackingClickListener,
        BaseLockScreen.LockScreenStateChangeListener, InactivitySticker.StateListener {

    /**
     * This is both the tick period and the fun time subtracted per tick, so fun time is counted in
     * seconds. Changing it changes both.
     */
    private static final int TRACK_INTERVAL_SECONDS = 1;
    private static final int MAX_INACTIVITY_TIME_TEST = 3;
    private static final int MIN_INACTIVITY_TIME_TEST = 2;
    private static final int MAX_INACTIVITY_TIME = 8;
    private static final int MIN_INACTIVITY_TIME = 2;
    private static final int PAUSE_BEFORE_REOPEN_LOCK_SCREEN = 2;
    private static final int INITIAL_USER_ID = -1;

    @Inject
    Lazy<AppListManager> mAppListManager;
    @Inject
    ServiceManager mServiceManager;
    @Inject
    SettingsManager mSettingsManager;
    @Inject
    KidsManager mKidsManager;
    @Inject
    RecommendedAppsManager mRecommendedAppsManager;
    @Inject
    RealmDbHelper mDbHelper;
    @Inject
    Context mContext;
    @Inject
    MainNotificationManager mNotificationManager;
    @Inject
    TrackedAppsManager mTrackedAppsManager;
    @Inject
    Telemetry mTelemetry;

    private AppStatsCollectHelper mStatsAppCollector;
    private RepeatHandler mHandler;
    private boolean mScreenOn = true;
    private BroadcastReceiver mScreenOnOffReceiver;
    private String mCurrentAppPkgName;
    private String mPreviousApp;
    private FunLockScreen mFunLockScreen;
    private BlockScreen mBlockScreen;
    private Map<String, Integer> mTrackedList;
    private boolean mTrackingStarted = false;
    private long mFunLockScreenCloseTime = 0;
    private long mBLockScreenCloseTime = 0;
    private boolean mIsTracking = false;
    private CountDownTimerSticker mCountDownSticker;
    private OneMinuteLeftSticker mOneMinuteLeftSticker;
    private long mAppStartTimeReal;
    private long mAppStartTimeDeviceBoot;
    private FunStartSticker mFunSticker;
    private EducationalStartSticker mEducSticker;
    private InactivitySticker mInactivitySticker;
    private int mFunTimeAtAppStart = 0;
    private boolean mIsInactivityStarted;
    private boolean mIsInactivityTrackStarted;
    private UserActivityTrackService mActivityTrackingService;
    private ServiceConnection mActivityServiceConnection;
    private InactivityCheckSticker mInactivityCheckSticker;
    private Intent mInactivityServiceIntent;
    private boolean mIsFirstStart = true;
    private int userId = INITIAL_USER_ID;

    /**
     * A null or empty previous app counts as a change, so the first tick after a reset always
     * starts a session.
     */
    private boolean appIsNew(String pkgName) {
        return TextUtils.isEmpty(mPreviousApp) || !mPreviousApp.equals(pkgName);
    }

    private void blockWithOverlayWindow() {
        if (finishedMinimalIntervalBeforeReopen(mBLockScreenCloseTime)) {
            // Here the session is closed before the block screen exists, so the visibility check
            // inside onTrackedAppStop does not see this block screen.
            onTrackedAppStop(mCurrentAppPkgName);
            mBlockScreen = new BlockScreen(mContext, mCurrentAppPkgName);
            mBlockScreen.setStateListener(this);
            mBlockScreen.lock();
        }
    }

    private void checkAndLock() {
        if ((mFunLockScreen == null || !mFunLockScreen.isVisible())
                && mSettingsManager.isBlockFun()
                && !currentKidHaveFunTime()
                && !mServiceManager.isBlockRemoved()) {
            lockFunWithOverlayWindow();
        } else if (mFunLockScreen != null && mFunLockScreen.isVisible()
                && currentKidHaveFunTime()) {
            closeLockFunScreen();
        }
    }

    private void checkAndShowCounter() {
        int currentFunTime = mKidsManager.getActiveKidInstance().getFunTime();
        // With 1 to 8 seconds left, a countdown opens showing one more than the remaining value (8
        // left shows 9).
        if (currentFunTime <= 8 && currentFunTime != 0
                && counterNotVisible()) {
            mCountDownSticker = new CountDownTimerSticker(mContext);
            mCountDownSticker.show(++currentFunTime);
        } else if (currentFunTime <= 59 && currentFunTime > 57
                && counterNotVisible()) {
            mOneMinuteLeftSticker = new OneMinuteLeftSticker(mContext);
            mOneMinuteLeftSticker.show();
        }
    }

    private void checkAndUnlock() {
        // A fun lock also closes once the foreground app is anything other than this app's own
        // package.
        if (mFunLockScreen != null && mFunLockScreen.isVisible()
                && (currentKidHaveFunTime()
                || !mCurrentAppPkgName.equals("me.talnevex.app"))) {
            closeLockFunScreen();
        }
        // The block screen is removed as soon as the foreground app differs from the previous
        // tick's app.
        if (mBlockScreen != null && mBlockScreen.isVisible()
                && appIsNew(mCurrentAppPkgName)) {
            mBlockScreen.unlock();
            mBlockScreen = null;
        }
    }

    private void checkAppChange(String currentApp) {
        // A removed block applies only to the app it was removed for. Any app change restores
        // blocking.
        if (mPreviousApp != null && !currentApp.equals(mPreviousApp)) {
            mServiceManager.setBlockRemoved(false);
        }
    }

    private void checkInactivity() {
        // Edge-triggered: the sticker opens and the session pauses only on the switch to inactive.
        // Renewed activity just rearms the check.
        if (mIsInactivityTrackStarted) {
            if (!mIsInactivityStarted && !isUserActive()) {
                mIsInactivityStarted = true;
                int groupId = mTrackedList.get(mCurrentAppPkgName);
                showInactivitySticker(groupId == Constants.ID_GROUP_FUN);
                onTrackedAppPause(mCurrentAppPkgName);
            } else if (mIsInactivityStarted && isUserActive()) {
                mIsInactivityStarted = false;
            }
        }
    }

    private void checkStickerShowConditions() {
        if (mTrackedList.containsKey(mCurrentAppPkgName)) {
            int groupId = mTrackedList.get(mCurrentAppPkgName);
            switch (groupId) {
                case Constants.ID_GROUP_FUN:
                    // Fun apps show the start sticker and watch for inactivity only while the kid
                    // still has fun time. Educational apps always do.
                    if (currentKidHaveFunTime()) {
                        showStartSticker(groupId);
                        startInactivityTracking();
                    }
                    break;
                case Constants.ID_GROUP_EDUC:
                    showStartSticker(groupId);
                    startInactivityTracking();
                    break;
                default:
                    break;
            }
        }
    }

    private void closeInactivitySticker() {
        if (mInactivitySticker != null) {
            mInactivitySticker.close(false);
        }
    }

    private void closeLockFunScreen() {
        unlockOverlayWindow();
    }

    private void closeOldStickers() {
        if (mEducSticker != null && mEducSticker.isVisible()) {
            mEducSticker.close();
        }
        if (mFunSticker != null && mFunSticker.isVisible()) {
            mFunSticker.close();
        }
    }

    private boolean counterNotVisible() {
        return (mCountDownSticker == null || !mCountDownSticker.isVisible())
                && (mOneMinuteLeftSticker == null
                || !mOneMinuteLeftSticker.isVisible());
    }

    private void createRepeatHandlerIfNeeded() {
        if (mHandler == null) {
            // Runs every TRACK_INTERVAL_SECONDS. Nothing is tracked while the screen is off or
            // when there is no active kid.
            mHandler = new RepeatHandler(() -> {
                if (mScreenOn
                        && mKidsManager.getActiveKidInstance() != null
                        && mKidsManager.kidIsActive()) {
                    mCurrentAppPkgName = mStatsAppCollector.getCurrentAppPackageName();
                    int currentGroup = getAppGroupId(mCurrentAppPkgName);
                    // Group 0 is untracked, 1 spends fun time and may be locked when none is left,
                    // 2 is educational, and 3 is always blocked unless the block was removed.
                    switch (manageAppTracking(mCurrentAppPkgName, currentGroup)) {
                        case Constants.ID_GROUP_FUN:
                            checkAndLock();
                            subtractFunTime();
                            break;
                        case Constants.ID_GROUP_EDUC:
                            checkAndUnlock();
                            break;
                        case Constants.ID_GROUP_BLOCKED:
                            lockAnyway();
                            break;
                        default:
                            checkAndUnlock();
                            break;
                    }
                    checkInactivity();
                    checkAppChange(mCurrentAppPkgName);
                    // Updated last, so every check in this tick compares against the app seen on
                    // the previous tick.
                    mPreviousApp = mCurrentAppPkgName;
                }
            }, TRACK_INTERVAL_SECONDS * 1000L);
        }
    }

    private boolean currentKidHaveFunTime() {
        return mKidsManager.getActiveKidInstance().getFunTime() > 0;
    }

    /**
     * A close time of 0 makes the interval huge, so the first lock is never delayed. The seconds
     * are truncated: 1999 ms after a close counts as 1 s, so the screen does not reopen yet.
     */
    private boolean finishedMinimalIntervalBeforeReopen(long closeTime) {
        long intervalFromLastClose = TimeUnit.MILLISECONDS
                .toSeconds(System.currentTimeMillis() - closeTime);
        return intervalFromLastClose >= PAUSE_BEFORE_REOPEN_LOCK_SCREEN;
    }

    private int getAppGroupId(String currentApp) {
        int group = Constants.ID_GROUP_NEUTRAL;
        if (mTrackedList.containsKey(currentApp)) {
            group = mTrackedList.get(currentApp);
        }
        return group;
    }

    /**
     * Developer builds pick 2 or 3 (nextInt(2) + 2). Other builds pick 2 to 8 (nextInt(7) + 2).
     */
    private int getRandomInactivityTime() {
        int maxRandomTme = MAX_INACTIVITY_TIME;
        int minRandomTime = MIN_INACTIVITY_TIME_TEST;
        Random rand = new Random();
        if (FlavorsUtil.isDeveloper()) {
            maxRandomTme = MAX_INACTIVITY_TIME_TEST;
        } else {
            minRandomTime = MIN_INACTIVITY_TIME;
        }
        // Random value in [minRandomTime, maxRandomTme]
        return rand.nextInt(maxRandomTme - minRandomTime + 1) + minRandomTime;
    }

    private void handleBroadcastIntents(Intent intent) {
        // && binds tighter than ||, so USER_FOREGROUND counts as screen-on only from API 17.
        // SCREEN_OFF and USER_BACKGROUND set the flag to false, which pauses the per-second tick
        // body.
        mScreenOn = Intent.ACTION_USER_PRESENT.equals(intent.getAction())
                || Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && Intent.ACTION_USER_FOREGROUND.equals(intent.getAction());
        mServiceManager.setBlockRemoved(false);
        // Every screen or user event closes the running session and clears the previous app, so
        // the next tick sees the foreground app as new and opens a fresh session.
        if (mTrackingStarted && !TextUtils.isEmpty(mPreviousApp)) {
            onTrackedAppStop(mPreviousApp);
            mPreviousApp = null;
        }
        closeOldStickers();
        resetActivityTime();
        if (mInactivitySticker != null) {
            mInactivitySticker.closeImmediately();
        }
        handleUserSwitch(intent);
    }

    private void handleUserSwitch(Intent intent) {
        // Remembers which user went to the background. If the extras are missing, the last known
        // handle is kept.
        if (Intent.ACTION_USER_BACKGROUND.equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                userId = intent.getExtras()
                        .getInt(Intent.EXTRA_USER_HANDLE);
            }
            stopTracking();
        }
        // Tracking resumes only when the same user that left comes back, or when no background
        // event has been seen yet (userId still -1).
        if (Intent.ACTION_USER_FOREGROUND.equals(intent.getAction())
                && (intent.getExtras() != null
                && userId == intent.getExtras()
                .getInt(Intent.EXTRA_USER_HANDLE)
                || userId == INITIAL_USER_ID)) {
            startTracking();
        }
    }

    private void initRestartTask() {
        RestartLockServiceReceiver.initiateRestart(this);
    }

    private boolean isKeyGuardInactive() {
        KeyguardManager keyguardManager = (KeyguardManager) mContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager == null || !keyguardManager.inKeyguardRestrictedInputMode();
    }

    private boolean isUserActive() {
        // Either the bound service or the check sticker reporting activity is enough.
        return mActivityTrackingService != null && mActivityTrackingService.isUserActive()
                || mInactivityCheckSticker != null && mInactivityCheckSticker.isUserActive();
    }

    private void lockAnyway() {
        if (!mServiceManager.isBlockRemoved()
                && (mBlockScreen == null || !mBlockScreen.isVisible())) {
            openBlockScreen();
        }
    }

    private void lockFunWithOverlayWindow() {
        if (finishedMinimalIntervalBeforeReopen(mFunLockScreenCloseTime)) {
            mFunLockScreen = new FunLockScreen(mContext, mCurrentAppPkgName);
            mFunLockScreen.setStateListener(this);
            mFunLockScreen.lock();
            // Runs after lock(). If the new lock screen already reports itself visible, the stop
            // skips recording the session.
            onTrackedAppStop(mCurrentAppPkgName);
            closeOldStickers();
        }
    }

    private boolean lockScreenNotVisible() {
        return (mFunLockScreen == null || !mFunLockScreen.isVisible())
                && (mBlockScreen == null || !mBlockScreen.isVisible());
    }

    private int manageAppTracking(String currentApp, int currentGroup) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppListManager appListManager = mAppListManager.get();

            // On O and later, a foreground package not yet in the app list (and not this app) is
            // registered on sight. Its group is then read again so a newly tracked app is handled
            // on this same tick.
            if (!TextUtils.isEmpty(currentApp)
                    && appIsNew(currentApp)
                    && currentGroup == Constants.ID_GROUP_NEUTRAL && !appListManager.getAppPkgList().contains(currentApp) &&
                    !currentApp.equals("me.talnevex.app")) {
                appListManager.addApplication(currentApp);
                mRecommendedAppsManager.newApplicationInstalled(currentApp);
                if (mTrackedAppsManager.getTrackedAppList().containsKey(currentApp)) {
                    currentGroup = mTrackedAppsManager.getTrackedAppList().get(currentApp);
                }
            }
        }
        // Session transitions on an app change: entering a tracked app with no session opens one;
        // moving between tracked apps closes the old one first; leaving for an untracked app only
        // closes. The fun-time snapshot taken here is what the end sticker compares against.
        if (appIsNew(currentApp)
                && currentGroup > Constants.ID_GROUP_NEUTRAL && !mTrackingStarted) {
            mFunTimeAtAppStart = mKidsManager.getActiveKidInstance().getFunTime();
            onTrackedAppStart();
        } else if (appIsNew(currentApp)
                && currentGroup > Constants.ID_GROUP_NEUTRAL && mTrackingStarted) {
            onTrackedAppStop(mPreviousApp);
            mFunTimeAtAppStart = mKidsManager.getActiveKidInstance().getFunTime();
            onTrackedAppStart();
        } else if (appIsNew(currentApp)
                && mTrackingStarted) {
            onTrackedAppStop(mPreviousApp);
        }
        return currentGroup;
    }

    private void onTrackedAppPause(String currentApp) {
        long endTime = System.currentTimeMillis();
        // Unlike a stop, a pause leaves mTrackingStarted true, so returning to the same app does
        // not open a new session.
        if (mTrackingStarted && lockScreenNotVisible()) {
            if (mTrackedList.containsKey(currentApp)
                    && endTime - mAppStartTimeReal > Constants.SECOND_IN_MILLISECONDS) {
                updateAppStats(currentApp, mTrackedList.get(currentApp),
                        mAppStartTimeReal, endTime);
            }

            mAppStartTimeReal = 0;
            mServiceManager.setBlockRemoved(false);
            if (mCountDownSticker != null && mCountDownSticker.isVisible()) {
                mCountDownSticker.close();
            }
        }
    }

    private void onTrackedAppStart() {
        // While the inactivity sticker is visible no session starts. Its close callback, onClose,
        // starts it instead.
        if (mInactivitySticker == null
                || !mInactivitySticker.isVisible()) {
            mAppStartTimeReal = System.currentTimeMillis();
            mAppStartTimeDeviceBoot = SystemClock.elapsedRealtime();
            mTrackingStarted = true;
            checkStickerShowConditions();
        }
    }

    private void onTrackedAppStop(String currentApp) {
        long endTime = System.currentTimeMillis();
        stopInactivityTrackService();
        if (mIsInactivityStarted) {
            mIsInactivityStarted = false;
            closeInactivitySticker();
        }
        // Nothing is recorded while a lock or block screen is visible, and tracking stays marked
        // as started.
        if (mTrackingStarted && lockScreenNotVisible()) {
            // The zero check keeps a session that a pause has already recorded from being stored a
            // second time, because onTrackedAppPause writes its stats and then sets the start time
            // to 0 while leaving tracking marked as started.
            if (mTrackedList.containsKey(currentApp)
                    && endTime - mAppStartTimeReal > Constants.SECOND_IN_MILLISECONDS
                    && mAppStartTimeReal != 0L) {
                updateAppStats(currentApp, mTrackedList.get(currentApp),
                        mAppStartTimeReal, endTime);
            }

            mAppStartTimeReal = 0;
            mTrackingStarted = false;
            mServiceManager.setBlockRemoved(false);
            if (mCountDownSticker != null && mCountDownSticker.isVisible()) {
                mCountDownSticker.close();
            }
        }
        closeOldStickers();
        if (mTrackedList.containsKey(currentApp)) {
            int groupId = mTrackedList.get(currentApp);
            showEndSticker(groupId);
        }
    }

    private void openBlockScreen() {
        closeOldStickers();
        blockWithOverlayWindow();
    }

    private void resetActivityTime() {
        if (mActivityTrackingService != null) {
            mActivityTrackingService.resetTime();
        }
        if (mInactivityCheckSticker != null) {
            mInactivityCheckSticker.resetTime();
        }
    }

    private void sendStartBroadcast() {
        Intent trackingInfo = new Intent("ACTION_TRACKING_START");
        LocalBroadcastManager.getInstance(this).sendBroadcast(trackingInfo);
    }

    private void sendStopBroadcast() {
        Intent trackingInfo = new Intent("ACTION_TRACKING_STOP");
        LocalBroadcastManager.getInstance(this).sendBroadcast(trackingInfo);
    }

    private void setInactivityTrackStarted
            (boolean isInactivityTrackStarted) {
        this.mIsInactivityTrackStarted = isInactivityTrackStarted;
    }

    private void showEducationalFinishSticker(int beforeLaunch,
                                              int afterStop) {
        mEducSticker = new EducationalStartSticker(mContext);
        mEducSticker.setEarnedFunTime(beforeLaunch, afterStop);
        mEducSticker.show();
    }

    private void showEducationalStartSticker() {
        // Start stickers are not shown over the keyguard. A missing KeyguardManager counts as
        // unlocked.
        if (isKeyGuardInactive()) {
            mEducSticker = new EducationalStartSticker(mContext);
            mEducSticker.show();
        }
    }

    private void showEndSticker(int groupId) {
        int currentFunTime = mKidsManager.getActiveKidInstance().getFunTime();
        if (lockScreenNotVisible()
                && mSettingsManager.isShowStickers()) {
            switch (groupId) {
                case Constants.ID_GROUP_FUN:
                    // The fun end sticker appears only if time was spent, and the educational one
                    // only if time was earned.
                    if (mFunTimeAtAppStart > currentFunTime) {
                        showFunFinishSticker(mFunTimeAtAppStart, currentFunTime);
                    }
                    break;
                case Constants.ID_GROUP_EDUC:
                    if (currentFunTime > mFunTimeAtAppStart) {
                        showEducationalFinishSticker(mFunTimeAtAppStart, currentFunTime);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showFunFinishSticker(int beforeLaunch, int afterStop) {
        mFunSticker = new FunStartSticker(mContext);
        mFunSticker.setSpentFunTime(beforeLaunch, afterStop);
        mFunSticker.show();
    }

    private void showFunStartSticker() {
        if (isKeyGuardInactive()) {
            mFunSticker = new FunStartSticker(mContext);
            mFunSticker.show();
        }
    }

    private void showInactivitySticker(boolean isFunApp) {
        mInactivitySticker = new InactivitySticker(mContext, isFunApp);
        mInactivitySticker.setStateListener(this);
        mInactivitySticker.show();
    }

    private void showStartSticker(int groupId) {
        if (mSettingsManager.isShowStickers()) {
            closeOldStickers();
            switch (groupId) {
                case Constants.ID_GROUP_FUN:
                    showFunStartSticker();
                    break;
                case Constants.ID_GROUP_EDUC:
                    showEducationalStartSticker();
                    break;
                default:
                    break;
            }
        }
    }

    private void startInactivityTrackService() {
        int randomTimeout = getRandomInactivityTime();
        mInactivityServiceIntent = new Intent(mContext, UserActivityTrackService.class);
        mInactivityServiceIntent.putExtra("RANDOM_INACTIVITY_TIME_EXTRA", randomTimeout);
        mActivityServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder binder) {
                UserActivityTrackService.UserActivityTrackServiceBinder trackServiceBinder =
                        (UserActivityTrackService.UserActivityTrackServiceBinder) binder;
                mActivityTrackingService = trackServiceBinder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                mActivityTrackingService = null;
            }
        };
        mContext.bindService(mInactivityServiceIntent,
                mActivityServiceConnection, Context.BIND_AUTO_CREATE);
        mInactivityCheckSticker = new InactivityCheckSticker(this, randomTimeout);
        mInactivityCheckSticker.show();
    }

    private void startInactivityTracking() {
        if (mSettingsManager.isTrackInactivityEnabled()) {
            stopInactivityTrackService();
            setInactivityTrackStarted(true);
            startInactivityTrackService();
        }
    }

    private void startMainTracking() {
        // Start only on the first launch or when tracking is not running,
        // and only after landing has been finished
        if ((mIsFirstStart || !isTracking())
                && mSettingsManager.isLandingFinished()) {
            // This must run before startTrackingApps, because startTracking skips startForeground
            // while mIsFirstStart is still true.
            startForeground(mNotificationManager.getId(),
                    mNotificationManager.buildNotification());
            startTrackingApps();
            mIsFirstStart = false;
        }
    }

    private void startTracking() {
        // On the first start, startMainTracking has already called startForeground, and no start
        // broadcast is sent.
        if (!mIsFirstStart) {
            startForeground(mNotificationManager.getId(),
                    mNotificationManager.buildNotification());
            sendStartBroadcast();
        }
        mIsTracking = true;
        createRepeatHandlerIfNeeded();
        mHandler.start();
        mServiceManager.setIsTracking(true);
    }

    private void startTrackingApps() {
        createRepeatHandlerIfNeeded();
        if (mSettingsManager.isAutoStart()) {
            if (!mSettingsManager.isTrackingStoppedByUser()) {
                startTracking();
            } else {
                stopTracking();
            }
        } else {
            stopTracking();
        }
    }

    private void stopInactivityTrackService() {
        setInactivityTrackStarted(false);
        // unbindService throws when the connection is no longer bound. The catch keeps a repeated
        // stop from ending the service.
        try {
            if (mActivityServiceConnection != null) {
                mContext.unbindService(mActivityServiceConnection);
                mContext.stopService(mInactivityServiceIntent);
                mActivityTrackingService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mInactivityCheckSticker != null) {
            mInactivityCheckSticker.close();
        }
    }

    private void stopTracking() {
        if (mHandler != null) {
            mHandler.interrupt();
        }
        onTrackedAppStop(mPreviousApp);
        mIsTracking = false;
        mServiceManager.setIsTracking(false);
        // false keeps the notification on screen after leaving the foreground.
        stopForeground(false);
        sendStopBroadcast();
    }

    private void subtractFunTime() {
        // No fun time is charged while the inactivity sticker is up.
        if (mInactivitySticker == null
                || !mInactivitySticker.isVisible()) {
            mKidsManager.getActiveKidInstance().subtractFunTime(TRACK_INTERVAL_SECONDS, false);
            checkAndShowCounter();
        }
    }

    private void unlockOverlayWindow() {
        mFunLockScreen.unlock();
        mFunLockScreen = null;
    }

    private void updateAppStats(String packageName, int groupId, long timeStart, long timeFinish) {
        long currentTime = System.currentTimeMillis();
        long dayBefore = currentTime - TimeUnit.DAYS.toMillis(1);
        // Sessions that started more than 24 hours before now are not written to the database.
        if (timeStart > dayBefore) {
            mDbHelper.addSession(packageName, groupId, timeStart, timeFinish,
                    mKidsManager.getActiveKidId(),
                    mSettingsManager.getEducationBalanceRatio());
        }
        KidViewModel kid = mKidsManager.getActiveKidInstance();

        // Running time comes from elapsedRealtime, so a wall-clock change while the app is open
        // does not alter earned time. The stored session still uses wall-clock times. The long is
        // cast to int before the division by 1000.
        int appRunningTime = (int) (SystemClock.elapsedRealtime()
                - mAppStartTimeDeviceBoot) / Constants.SECOND_IN_MILLISECONDS;

        // Only educational apps (group 2) earn fun time: running seconds times the balance ratio,
        // truncated. For example, 120 s with a ratio of 0.5 adds 60. This runs even when the
        // session was too old to be stored.
        if (groupId == Constants.ID_GROUP_EDUC) {
            int earnedFunTime = (int) (appRunningTime
                    * mSettingsManager.getEducationBalanceRatio());
            kid.addFunTime(earnedFunTime, true, false);
        }
    }

    @Override
    public void disableTracking() {
        stopTracking();
        mSettingsManager.setTrackingStoppedByUser(true);
    }

    @Override
    public boolean isTracking() {
        return mIsTracking;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onClose() {
        // After the inactivity sticker closes, a new session starts and both activity timers
        // restart from zero.
        onTrackedAppStart();
        resetActivityTime();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because every following line uses injected fields.
        App.getAppComponent().inject(this);
        mServiceManager.setInstance(this);
        mTrackedList = mTrackedAppsManager.getTrackedAppList();
        mStatsAppCollector = new AppStatsCollectHelper();
        mServiceManager.setOnStopTrackingListener(this);
        mScreenOnOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleBroadcastIntents(intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            filter.addAction(Intent.ACTION_USER_BACKGROUND);
            filter.addAction(Intent.ACTION_USER_FOREGROUND);

        }
        registerReceiver(mScreenOnOffReceiver, filter);
        initRestartTask();
    }

    @Override
    public void onDestroy() {
        onTrackedAppStop(mPreviousApp);
        unregisterReceiver(mScreenOnOffReceiver);
        // No longer alive, so the restart below may start the service again.
        mServiceManager.setInstance(null);
        // Called again on destroy as on create, so a restart is arranged even when the service
        // goes away.
        initRestartTask();
        if (mHandler != null) {
            mHandler.interrupt();
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onLock(BaseLockScreen lockView) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startMainTracking();
        // The system recreates the service after it is killed. The intent is not read, so a null
        // intent on redelivery does no harm.
        return START_STICKY;
    }

    @Override
    public void onStopTrackingClick() {
        // Toggles tracking. The handler's interrupted state decides which way, and the user's
        // choice is persisted so auto start respects it.
        if (mHandler != null && !mHandler.isInterrupted()) {
            stopTracking();
            mSettingsManager.setTrackingStoppedByUser(true);
        } else {
            startTracking();
            mSettingsManager.setTrackingStoppedByUser(false);
        }
    }

    @Override
    public void onUnlock(BaseLockScreen lockView) {
        // Resumes the session and records the close time that throttles reopening that kind of
        // screen.
        onTrackedAppStart();
        if (lockView instanceof FunLockScreen) {
            mFunLockScreen = null;
            mFunLockScreenCloseTime = System.currentTimeMillis();
        } else if (lockView instanceof BlockScreen) {
            mBlockScreen = null;
            mBLockScreenCloseTime = System.currentTimeMillis();
        }
    }
}
