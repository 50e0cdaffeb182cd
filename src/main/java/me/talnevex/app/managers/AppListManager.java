/*
 * Keeps an in-memory cache of the device's launchable apps and counts how many of them are tracked
 * as fun, educational or blocked. The cache leaves out dialers, launchers, preset exceptions and
 * this app itself. The constructor injects dependencies, builds the exclusion lists, queries
 * launcher activities into the cache and counts groups from TrackedAppsManager. After that,
 * TrackedAppsManager's increment/decrement callbacks keep the counts current. New installs go
 * through addApplication, which filters the package and assigns a group: educational if
 * recommended, fun when auto-fun is on, otherwise a WorkManager task decides. Labels of
 * uninstalled apps come from a database snapshot of every app ever tracked.
 */
package me.talnevex.app.managers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.ObservableInt;
import android.support.annotation.Nullable;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.models.AppItem;
import me.talnevex.app.notification.AppInstallNotificationManager;
import me.talnevex.app.service.AutocategoriesSetWorker;

/**
 * Class for managing tracked apps list with tracking app install/update
 */
@AutoInjector(App.class)
public class AppListManager {

    @Inject
    TrackedAppsManager mTrackedAppsManager;

    @Inject
    RealmDbHelper mRealmDbHelper;

    @Inject
    Context mContext;

    @Inject
    SettingsManager mSettingsManager;

    private List<String> mDialersPkgList;
    private List<String> mLaunchersList;
    private List<String> mAllPkgNameList;
    /**
     * Visible counts. Fun and educational grow only once autosort has finished; blocked always
     * counts.
     */
    private ObservableInt mEducCount;
    private ObservableInt mBlockedCount;
    private ObservableInt mFunCount;
    /**
     * Running fun/educational totals that grow whether or not autosort has finished.
     */
    private int mEducCountTemp;
    private int mFunCountTemp;
    /**
     * Packages flagged as system or updated system; the list is rebuilt on each addApplication.
     */
    private List<String> mSystemApps;
    private PackageManager mPackageManager;
    // Launchable apps installed on device: pkg name -> app item
    private Map<String, AppItem> mCachedAppsMap;
    private Set<String> mShowOverlayWarningApps;
    /**
     * Null until setRecommendedAppsManager runs; until then no package counts as recommended.
     */
    private RecommendedAppsManager mRecommendedAppsManager;
    private HashSet<String> mPresetExceptionPkgsList; // Excluded from tracked apps list
    private Map<String, String> mEverTrackedLabelsList; // Ever installed (uninstalled too) pkgName->appName
    private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    /**
     * The settings package is kept out of the launcher list even when it answers the home intent,
     * so it is never excluded as a launcher.
     */
    private static final String EXCEPT_FROM_EXCEPTIONS = "com.android.settings";

    public AppListManager() {
        // Injection must come first, since every later step reads mContext, mRealmDbHelper,
        // mSettingsManager or mTrackedAppsManager.
        App.getAppComponent().inject(this);
        mEducCount = new ObservableInt(0);
        mFunCount = new ObservableInt(0);
        mEducCountTemp = 0;
        mFunCountTemp = 0;
        mBlockedCount = new ObservableInt(0);

        // Presets, dialers and launchers are loaded before the cache is built, because
        // getCachedAppMap filters through isExceptionPkg.
        loadPresetExceptionsList();

        mShowOverlayWarningApps = getShowOverlayWarningList();

        updateDialersList();
        updateLaunchersList();
        mEverTrackedLabelsList = mRealmDbHelper.getEverTrackedAppInfoList();
        // mPackageManager must be set before getAppList, getCachedAppMap and fillSystemAppsList,
        // which all use it.
        mPackageManager = mContext.getPackageManager();
        mCachedAppsMap = getCachedAppMap(getAppList());

        // A separate mutable copy of the cache keys; addApplication and removeApplication keep it
        // in step with the cache.
        mAllPkgNameList = new ArrayList<>(mCachedAppsMap.keySet());
        fillSystemAppsList();
        // Counting runs before the listener is attached. The initial totals come from a full scan,
        // and later changes arrive only as increments and decrements.
        fillCounters();
        initTrackedCountListener();
    }

    private void addToEducational(String pkgName) {
        mTrackedAppsManager.addToTracked(pkgName, Constants.ID_GROUP_EDUC, getLabel(pkgName));
        showAutoGroupNotification(pkgName, Constants.ID_GROUP_EDUC);
    }

    private void addToFun(String pkgName) {
        mTrackedAppsManager.addToTracked(pkgName, Constants.ID_GROUP_FUN, getLabel(pkgName));
        showAutoGroupNotification(pkgName, Constants.ID_GROUP_FUN);
    }

    private boolean currentlyAdded(String pkgName) {
        return mCachedAppsMap.containsKey(pkgName);
    }

    /**
     * Counts never go below zero, and an unknown group id does nothing. Only the visible counters
     * change here; the temporary totals keep their value.
     */
    private void decrementCounterForGroup(int groupId) {
        switch (groupId) {
            case Constants.ID_GROUP_FUN:
                if (mFunCount.get() > 0) {
                    mFunCount.set(mFunCount.get() - 1);
                }
                break;
            case Constants.ID_GROUP_EDUC:
                if (mEducCount.get() > 0) {
                    mEducCount.set(mEducCount.get() - 1);
                }
                break;
            case Constants.ID_GROUP_BLOCKED:
                if (mBlockedCount.get() > 0) {
                    mBlockedCount.set(mBlockedCount.get() - 1);
                }
                break;
        }
    }

    private void fillCounters() {
        // Only cached packages are counted, so tracked entries for uninstalled or excepted apps
        // add nothing. For example, two installed fun apps before autosort finishes give mFunCount
        // 0 and mFunCountTemp 2.
        for (String pkgName : mAllPkgNameList) {
            if (mTrackedAppsManager.getTrackedAppList().containsKey(pkgName)) {
                switch (mTrackedAppsManager.getTrackedAppList().get(pkgName)) {
                    case Constants.ID_GROUP_FUN:
                        if (mSettingsManager.isAutosortFinished().get()){
                            mFunCount.set(mFunCount.get() + 1);
                        }
                        mFunCountTemp++;
                        break;

                    case Constants.ID_GROUP_EDUC:
                        if (mSettingsManager.isAutosortFinished().get()){
                            mEducCount.set(mEducCount.get() + 1);
                        }
                        mEducCountTemp++;
                        break;

                    case Constants.ID_GROUP_BLOCKED:
                        mBlockedCount.set(mBlockedCount.get() + 1);
                        break;
                }
            }
        }
    }

    private void fillSystemAppsList() {
        mSystemApps = new ArrayList<>();
        List<ApplicationInfo> systemApplications =
                mPackageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo applicationInfo : systemApplications) {
            // Either flag bit marks a package as system, so a preinstalled app that received an
            // update still counts as system.
            if ((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM |
                    ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                mSystemApps.add(applicationInfo.packageName);
            }
        }
    }

    private Map<String, AppItem> getCachedAppMap(List<ResolveInfo> apps) {
        Map<String, AppItem> cachedMap = new HashMap<>();
        // getAppList returns null when its query throws; in that case the cache starts empty.
        if (apps == null) {
            return cachedMap;
        }
        for (ResolveInfo app : apps) {
            String pkgName = app.activityInfo.packageName;
            // Whether the app requests the overlay permission is read from its manifest through
            // haveOverlayPermission.
            boolean overlay = haveOverlayPermission(pkgName);
            if (!isExceptionPkg(pkgName)) {
                long programInstallTime = getInstallTime(pkgName);
                String appOrInstalledAppName = app.activityInfo.loadLabel(mPackageManager).toString();
                cachedMap.put(pkgName, new AppItem(appOrInstalledAppName, pkgName, programInstallTime, overlay));
            }
        }
        return cachedMap;
    }

    /**
     * Collects every package with an activity that handles ACTION_DIAL, so that dialers can be
     * excluded.
     */
    private List<String> getDialerList() {
        List<String> dialerList = new ArrayList<>();
        PackageManager packageManager = mContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(intent, 0);
        if (resInfos != null) {
            for (ResolveInfo resolveInfo : resInfos) {
                dialerList.add(resolveInfo.activityInfo.packageName);
            }
        }
        return dialerList;
    }

    /**
     * Returns PackageInfo's first install time in milliseconds. It returns 0 if the package is not
     * found or the lookup throws a runtime exception.
     */
    private long getInstallTime(String packageName) {
        long installTime = 0L;
        try {
            PackageInfo packageInfo = mPackageManager.getPackageInfo(packageName, 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            e.printStackTrace();
        }
        return installTime;
    }

    /**
     * Label from the package manager; it stays empty if the package is not found.
     */
    private String getLabel(String packageName) {
        String label = "";
        try {
            label = mPackageManager.getApplicationLabel(
                    mPackageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return label;
    }

    /**
     * Collects home-screen apps: activities that answer ACTION_MAIN with CATEGORY_HOME.
     */
    private List<String> getLaunchersList() {
        List<String> launchersList = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resInfos =
                mContext.getPackageManager().queryIntentActivities(intent, 0);
        if (resInfos != null) {
            for (ResolveInfo resolveInfo : resInfos) {
                if (!resolveInfo.activityInfo.packageName.equals(EXCEPT_FROM_EXCEPTIONS)) {
                    launchersList.add(resolveInfo.activityInfo.packageName);
                }
            }
        }
        return launchersList;
    }

    private static String getOwnPackageName() {
        return "me.talnevex.app";
    }

    /**
     * Label from the database snapshot; null when the package was never tracked.
     */
    private String getSavedLabel(String pkgName) {
        return mEverTrackedLabelsList.get(pkgName);
    }

    private Set<String> getShowOverlayWarningList() {
        String[] stockList = mContext.getResources().getStringArray(R.array.show_overlay_warnings);
        List<String> list = Arrays.asList(stockList);
        return new HashSet<>(list);
    }

    /**
     * Reports whether the package's manifest requests SYSTEM_ALERT_WINDOW, not whether the
     * permission is granted. Any lookup failure yields false.
     */
    private boolean haveOverlayPermission(String pkgName) {
        try {
            PackageInfo info = mPackageManager.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
            if (info != null && info.requestedPermissions != null) {
                // Check permission
                for (int i = 0; i < info.requestedPermissions.length; i++) {
                    if (info.requestedPermissions[i].equals(Manifest.permission.SYSTEM_ALERT_WINDOW))
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reached through the TrackedAppsManager listener; unknown group ids are ignored. While
     * autosort is unfinished, a fun increment raises only mFunCountTemp, for example from 2 to 3,
     * and mFunCount stays 0.
     */
    private void incrementCounterForGroup(int groupId) {
        switch (groupId) {
            case Constants.ID_GROUP_FUN:
                if (mSettingsManager.isAutosortFinished().get()){
                    mFunCount.set(mFunCount.get() + 1);
                }
                mFunCountTemp++;
                break;
            case Constants.ID_GROUP_EDUC:
                if (mSettingsManager.isAutosortFinished().get()){
                    mEducCount.set(mEducCount.get() + 1);
                }
                mEducCountTemp++;
                break;
            case Constants.ID_GROUP_BLOCKED:
                mBlockedCount.set(mBlockedCount.get() + 1);
                break;
            default:
                break;
        }
    }

    private void initTrackedCountListener() {
        mTrackedAppsManager.setIncrementDecrementListener(new TrackedAppsManager.IncrementDecrementListener() {
            @Override
            public void incrementCount(int groupId) {
                incrementCounterForGroup(groupId);
            }

            @Override
            public void decrementCount(int groupId) {
                decrementCounterForGroup(groupId);
            }
        });
    }

    private boolean isDialer(String packageName) {
        return mDialersPkgList.contains(packageName);
    }

    /**
     * False until a RecommendedAppsManager has been set.
     */
    private boolean isInRecommendedList(String packageName) {
        return mRecommendedAppsManager != null && mRecommendedAppsManager.isInRecommendedList(packageName);
    }

    private boolean isLauncher(String packageName) {
        return mLaunchersList.contains(packageName);
    }

    private boolean isPresetException(String pkgName) {
        return mPresetExceptionPkgsList.contains(pkgName);
    }

    private void loadPresetExceptionsList() {
        String[] stockList = mContext.getResources().getStringArray(R.array.preset_exception_applications);
        List<String> list = Arrays.asList(stockList);
        mPresetExceptionPkgsList = new HashSet<>(list);
    }

    /**
     * If previously installed app was removed and then installed again,
     * then it will get the same category with which was previously used
     */
    private boolean previouslyInstalled(String packageName) {
        // A true result also shows the reinstall notification, so a single install should call
        // this at most once.
        Map<String, Integer> trackedMap = mTrackedAppsManager.getTrackedAppList();
        if (trackedMap.containsKey(packageName)) {
            showAutoGroupNotification(packageName, trackedMap.get(packageName));
            return true;
        }
        return false;
    }

    /**
     * If app is in recommended list, it will be added to educational apps,
     * else a new app is added to fun apps when auto fun is on,
     * otherwise its category is set by a background task
     */
    private void setAutoGroup(String pkgName) {
        // Each branch calls previouslyInstalled at most once, so at most one reinstall
        // notification appears. A recommended app becomes educational even if it was tracked
        // before. With auto-fun on, a reinstalled app keeps its old group and nothing is added.
        if (isInRecommendedList(pkgName)) {
            addToEducational(pkgName);
        } else if (mSettingsManager.isAutoFun() && !previouslyInstalled(pkgName)) {
            addToFun(pkgName);
        } else if (!mSettingsManager.isAutoFun() && !previouslyInstalled(pkgName)){
            startAutocategoriesTask(pkgName);
        }
    }

    private void showAutoGroupNotification(String pkgName, int groupId) {
        // A new notification manager is created for each notification.
        new AppInstallNotificationManager().showAppReinstallNotification(pkgName, groupId);
    }

    private void startAutocategoriesTask(String pkgName) {
        // The worker receives the package name under INSTALLED_APP_NAME, with the notification
        // flag set.
        Data autocategoriesData = new Data.Builder()
                .putBoolean("SHOW_AUTOCATEGORY_NOTIFICATION", true)
                .putString("INSTALLED_APP_NAME", pkgName).build();
        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(AutocategoriesSetWorker.class)
                        .setInputData(autocategoriesData)
                        .build();
        WorkManager.getInstance().enqueue(request);
    }

    private void updateDialersList() {
        mDialersPkgList = getDialerList();
    }

    private void updateLaunchersList() {
        mLaunchersList = getLaunchersList();
    }

    /**
     * Process new application
     */
    public void addApplication(String packageName) {
        // The exclusion lists are refreshed first, because the new package may itself be a system
        // app, a dialer or a launcher.
        fillSystemAppsList();
        updateDialersList();
        updateLaunchersList();
        // Already cached packages are skipped, so a repeated install event for the same package
        // adds nothing and assigns no group.
        if (!isExceptionPkg(packageName) && !currentlyAdded(packageName) && isNotSystemApp(packageName)) {
            String label = getLabel(packageName);
            long installTime = getInstallTime(packageName);
            mCachedAppsMap.put(packageName, new AppItem(label, packageName, installTime,
                    haveOverlayPermission(packageName)));
            // The cache map and the package list are updated together so that counts and lookups
            // agree.
            mAllPkgNameList.add(packageName);
            setAutoGroup(packageName);
        }
        haveOverlayPermission(packageName);
    }

    boolean appIsInstalled(String pkgName) {
        return mCachedAppsMap.containsKey(pkgName);
    }

    public AppItem getAppItem(String packageName) {
        return mCachedAppsMap.get(packageName);
    }

    @Nullable
    public List<ResolveInfo> getAppList() {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = null;
        try {
            pkgAppsList = mPackageManager.queryIntentActivities(mainIntent, 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return pkgAppsList;
    }

    public List<String> getAppPkgList() {
        // Returns the live list rather than a copy, so callers see later adds and removes.
        return mAllPkgNameList;
    }

    /**
     * The package must be in the cache.
     */
    public long getCachedInstallTime(String packageName) {
        return mCachedAppsMap.get(packageName).getInstallTime();
    }

    public String getCachedLabel(String packageName) {
        // Installed apps use the cached label; otherwise the saved ever-tracked label is used,
        // which is null for packages never tracked.
        if (mCachedAppsMap.containsKey(packageName)) {
            return mCachedAppsMap.get(packageName).getName();
        } else {
            return getSavedLabel(packageName);
        }
    }

    public ObservableInt getEducCount() {
        return mEducCount;
    }

    /**
     * Running total that also includes apps counted before autosort finished.
     */
    public int getEducCountTemp() {
        return mEducCountTemp;
    }

    public ObservableInt getFunCount() {
        return mFunCount;
    }

    public int getFunCountTemp() {
        return mFunCountTemp;
    }

    public long getOwnInstallTime() {
        return getInstallTime("me.talnevex.app");
    }

    public boolean googlePlayInstalled() {
        return mCachedAppsMap.containsKey(GOOGLE_PLAY_PACKAGE);
    }

    public boolean haveOveralyPermission(String pkgName) {
        // True only when the app is cached, requests the overlay permission and appears in the
        // warning list from resources.
        return mCachedAppsMap.containsKey(pkgName) &&
                mCachedAppsMap.get(pkgName).isRequestOverlayPermission() &&
                mShowOverlayWarningApps.contains(pkgName);
    }

    public void incrementEducCount() {
        // Raises the visible count directly, skipping the autosort check and leaving the temporary
        // total unchanged.
        mEducCount.set(mEducCount.get() + 1);
    }

    public void incrementFunCount() {
        mFunCount.set(mFunCount.get() + 1);
    }

    public boolean isExceptionPkg(String packageName) {
        // A package is excluded if it is a dialer, a launcher, a preset exception or this app.
        return isDialer(packageName) || isLauncher(packageName) ||
                isPresetException(packageName) || packageName.equals(getOwnPackageName());
    }

    public boolean isNotSystemApp(String packageName) {
        // Uses the list from construction or from the last addApplication, so a package installed
        // since then reads as non-system.
        return !mSystemApps.contains(packageName);
    }

    /**
     * Removes the package from the cache and the list only; its tracked group and the counters are
     * left unchanged.
     */
    public void removeApplication(String packageName) {
        mAllPkgNameList.remove(packageName);
        mCachedAppsMap.remove(packageName);
    }

    /**
     * Package-private setter that gives the recommended check its source.
     */
    void setRecommendedAppsManager(RecommendedAppsManager recommendedAppsManager) {
        mRecommendedAppsManager = recommendedAppsManager;
    }
}
