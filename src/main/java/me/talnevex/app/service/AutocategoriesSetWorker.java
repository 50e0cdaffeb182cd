/*
 * Background job that sorts apps into the fun and educational tracked groups using category lists
 * fetched from the server, and puts the system settings package into the blocked group. Input data
 * selects the mode: with SHOW_AUTOCATEGORY_NOTIFICATION true and an INSTALLED_APP_NAME, only that
 * package is checked; without an INSTALLED_APP_NAME, every non-exception app in AppListManager's
 * list is checked. Packages that are already tracked are left out of the sorting, and a successful
 * response ends with an ACTION_UPDATE_APP_LIST local broadcast.
 */
package me.talnevex.app.service;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import androidx.work.Worker;

import autodagger.AutoInjector;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.models.AutoCategoriesListResponse;
import me.talnevex.app.notification.AppInstallNotificationManager;
import me.talnevex.app.rest.ApiHelper;
import me.talnevex.app.rest.ApiMethods;

@AutoInjector(App.class)
public class AutocategoriesSetWorker extends Worker {

    @Inject AppListManager mAppListManager;
    @Inject RecommendedAppsManager mRecommendedAppsManager;
    @Inject SettingsManager mSettingsManager;
    @Inject TrackedAppsManager mTrackedAppsManager;

    /**
     * Stays null when an installed package name is given, because init builds it only in the
     * full-scan mode.
     */
    private HashSet<String> mAppsListFromSystem;

    // package name of a newly installed app; empty when all installed apps are checked
    private String mInstalledApp;
    /**
     * When true, each app added to the fun or educational group also gets a notification, in both
     * modes.
     */
    private boolean mShowNotification = false;

    private long startTime;

    @NonNull
    @Override
    public Result doWork() {
        App.getAppComponent().inject(this);

        mShowNotification = getInputData().getBoolean("SHOW_AUTOCATEGORY_NOTIFICATION", false);
        mInstalledApp = getInputData().getString("INSTALLED_APP_NAME");

        startTime = System.currentTimeMillis();
        init();
        loadCategories();
        // Runs right after the request is enqueued, before its response arrives, and doWork
        // returns SUCCESS without waiting; the settings package is added to the blocked group on
        // every run, even when the request fails.
        blockSettings();
        return Result.SUCCESS;
    }

    private void init(){
        if (TextUtils.isEmpty(mInstalledApp)){
            mAppsListFromSystem = new HashSet<>();
            List<ResolveInfo> list = mAppListManager.getAppList();

            for (ResolveInfo resolveInfo : list){
                if (!mAppListManager.isExceptionPkg(resolveInfo.activityInfo.packageName)){
                    mAppsListFromSystem.add(resolveInfo.activityInfo.packageName);
                }
            }
        }
    }

    private void loadCategories(){
        ApiHelper.getCategoriesList(new ApiMethods.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                AutoCategoriesListResponse list = (AutoCategoriesListResponse) data;

                // A package name with the flag off falls to the full scan, but the set is null
                // then, so nothing is checked: INSTALLED_APP_NAME=x with
                // SHOW_AUTOCATEGORY_NOTIFICATION=false assigns no group.
                if (mShowNotification && !TextUtils.isEmpty(mInstalledApp)){
                    checkOneNewInstalledApp(list, mInstalledApp);
                } else {
                    checkAllInstalledApps(list);
                }
                sendUpdateBroadcast();
            }

            // On failure nothing is assigned and no broadcast is sent.
            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    // check all apps from the system package manager
    private void checkAllInstalledApps(AutoCategoriesListResponse list){
        if (mAppsListFromSystem != null) {
            // The branches are tried in priority order: exact educational id, exact fun id, fun
            // word, educational word. A package whose name contains both a fun word and an
            // educational word, and which is in neither id list, goes to fun.
            for (String pkg : mAppsListFromSystem) {
                if (!mTrackedAppsManager.getTrackedAppList().containsKey(pkg)
                        && list.getEducId().contains(pkg)) {
                    addToEducational(pkg);
                } else if (!mTrackedAppsManager.getTrackedAppList().containsKey(pkg)
                        && list.getFunId().contains(pkg)) {
                    addToFun(pkg);
                } else if (!mTrackedAppsManager.getTrackedAppList().containsKey(pkg)
                        && pkgContainWordFromList(pkg, list.getFunWords())) {
                    addToFun(pkg);
                } else if (!mTrackedAppsManager.getTrackedAppList().containsKey(pkg)
                        && pkgContainWordFromList(pkg, list.getEducWords())) {
                    addToEducational(pkg);
                }

            }
        }
    }

    // check one app by the passed package name
    // used for a newly installed app
    private void checkOneNewInstalledApp(AutoCategoriesListResponse list, String pkg){
        if (!mTrackedAppsManager.getTrackedAppList().containsKey(pkg)
                && list.getEducId().contains(pkg)) {
            addToEducational(pkg);
        } else if (!mTrackedAppsManager.getTrackedAppList().containsKey(pkg)
                && list.getFunId().contains(pkg)) {
            addToFun(pkg);
        } else if (!mTrackedAppsManager.getTrackedAppList().containsKey(pkg)
                && pkgContainWordFromList(pkg, list.getFunWords())) {
            addToFun(pkg);
        } else if (!mTrackedAppsManager.getTrackedAppList().containsKey(pkg)
                && pkgContainWordFromList(pkg, list.getEducWords())) {
            addToEducational(pkg);
        }
    }

    /**
     * Case-sensitive substring test against each word; an empty word set yields false. For
     * example, the package com.x.puzzle matches the word puzzle.
     */
    private boolean pkgContainWordFromList(String pkg, Set<String> words){
        for (String s : words){
            if (pkg.contains(s)){
                return true;
            }
        }
        return false;
    }

    private void addToFun(String pkg){
        // The label comes from AppListManager's cache and is passed along with the group id.
        mTrackedAppsManager.addToTracked(pkg, Constants.ID_GROUP_FUN, mAppListManager.getCachedLabel(pkg));
        if (mShowNotification){
            showAutoGroupNotification(pkg, Constants.ID_GROUP_FUN);
        }
    }

    private void addToEducational(String pkg){
        mTrackedAppsManager.addToTracked(pkg, Constants.ID_GROUP_EDUC, mAppListManager.getCachedLabel(pkg));
        if (mShowNotification){
            showAutoGroupNotification(pkg, Constants.ID_GROUP_EDUC);
        }
    }

    private void blockSettings(){
        // Added without the tracked check that the category groups use.
        addToBlocked("com.android.settings");
    }

    private void addToBlocked(String pkg){
        mTrackedAppsManager.addToTracked(pkg, Constants.ID_GROUP_BLOCKED, mAppListManager.getCachedLabel(pkg));
    }

    private void showAutoGroupNotification(String pkg, int group){
        new AppInstallNotificationManager().showAppReinstallNotification(pkg, group);
    }

    private void sendUpdateBroadcast(){
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("ACTION_UPDATE_APP_LIST"));
    }
}
