/*
 * Background job that reconciles the app's stored package list with the apps currently reported by
 * AppListManager. doWork injects its managers, snapshots the current package names into a set,
 * then adds packages missing from the stored list and removes stored packages that are no longer
 * present. Every change is reported to RecommendedAppsManager and announced with a local
 * ACTION_UPDATE_APP_LIST broadcast, one broadcast per changed package.
 */
package me.talnevex.app.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import autodagger.AutoInjector;

import dagger.Lazy;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;

@AutoInjector(App.class)
public class AppListUpdateWorker extends Worker {

    /**
     * Lazy, so each manager is resolved only on the first get() inside this worker.
     */
    @Inject Lazy<AppListManager> mAppListManager;
    @Inject Lazy<RecommendedAppsManager> mRecommendedAppsManager;

    private HashSet<String> mAppsListFromSystem;

    public AppListUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        App.getAppComponent().inject(this);

        // init must run before both checks because they read the snapshot set it fills.
        init();

        checkForInstall();
        checkForDelete();

        return Result.SUCCESS;
    }

    private void init(){
        mAppsListFromSystem = new HashSet<>();

        AppListManager manager = mAppListManager.get();

        List<ResolveInfo> list = manager.getAppList();
        // A null app list leaves the set empty, so checkForDelete then removes every stored
        // package: with a and b stored, both are dropped.
        if (list != null){
            for (ResolveInfo resolveInfo : list){
                if (!manager.isExceptionPkg(resolveInfo.activityInfo.packageName)){
                    mAppsListFromSystem.add(resolveInfo.activityInfo.packageName);
                }
            }
        }
    }

    private void checkForDelete(){
        AppListManager appListManager = mAppListManager.get();
        RecommendedAppsManager recommendedAppsManager = mRecommendedAppsManager.get();

        Iterator<String> iterator = appListManager.getAppPkgList().iterator();
        while (iterator.hasNext()){
            String nextApp = iterator.next();
            if (!mAppsListFromSystem.contains(nextApp)){
                iterator.remove();
                // Drops the cached item as well (the list entry is already gone), so that a
                // reinstall of the app is taken in again.
                appListManager.removeApplication(nextApp);
                recommendedAppsManager.applicationRemoved(nextApp);
                sendUpdateBroadcast();
            }
        }
    }

    private void checkForInstall(){
        AppListManager manager = mAppListManager.get();
        RecommendedAppsManager recommendedAppsManager = mRecommendedAppsManager.get();

        for (String pkg : mAppsListFromSystem){
            // Packages already stored, in the exception list, or rejected by isNotSystemApp are
            // skipped; three new packages lead to three additions and three broadcasts.
            if (!manager.getAppPkgList().contains(pkg)
                    && !manager.isExceptionPkg(pkg)
                    && manager.isNotSystemApp(pkg)){
                manager.addApplication(pkg);
                recommendedAppsManager.newApplicationInstalled(pkg);
                sendUpdateBroadcast();
            }
        }
    }

    private void sendUpdateBroadcast(){
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("ACTION_UPDATE_APP_LIST"));
    }
}
