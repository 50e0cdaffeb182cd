/*
 * Builds the app-wide objects from one Context handed in at construction. Most providers are
 * @Singleton, so the component owning this module creates each of those once and reuses it; the
 * unmarked providers build a new object for every injection point or get() call. KidsManager is
 * the only one built from another binding, receiving a RealmDbHelper from the graph, and the
 * settings manager is the only one whose class depends on a runtime check.
 */
package me.talnevex.app.dagger;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Provides;

import javax.inject.Singleton;

import me.talnevex.app.achievements.AchievementsManager;
import me.talnevex.app.achievements.AchievementsNotificationManager;
import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.ChartBuilder;
import me.talnevex.app.managers.ChartBuilderNew;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.SettingsManagerMainImpl;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.notification.MainNotificationManager;
import me.talnevex.app.notification.RecommendedInstallNotificationManager;
import me.talnevex.app.notification.landing.LandingNotifBuilder;
import me.talnevex.app.notification.landing.LandingNotifManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.tests.SettingsManagerTestImpl;
import me.talnevex.app.utils.EnvironmentUtils;

@dagger.Module
public class AppModule {
    /**
     * Held for the module's lifetime and used both as the Context binding and for the test-lab
     * check below.
     */
    private Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Returns the constructor's context unchanged, so every Context injection gets that same
        // object.
        return mContext;
    }

    @Provides
    @Singleton
    SubscriptionManager provideSubscriptionManager() {
        return new SubscriptionManager();
    }

    @Provides
    @Singleton
    RateUsShowManager provideRateUsShowManager() {
        return new RateUsShowManager();
    }

    @Provides
    @Singleton
    AppListManager provideAppListManager() {
        return new AppListManager();
    }

    @Provides
    @NonNull
    @Singleton
    KidsManager provideKidsManager(RealmDbHelper realmDbHelper) {
        // @NonNull marks the result as never null; the RealmDbHelper argument comes from whatever
        // binding the component has for it.
        return new KidsManager(realmDbHelper);
    }

    @Provides
    @Singleton
    RecommendedAppsManager provideRecommendedAppsManager() {
        return new RecommendedAppsManager();
    }

    @Provides
    @Singleton
    TrackedAppsManager provideTrackedAppManager() {
        return new TrackedAppsManager();
    }

    @Provides
    @Singleton
    AppStatsManager provideAppStatsManager() {
        return new AppStatsManager();
    }

    @Provides
    @Singleton
    ServiceManager provideServiceManager() {
        return new ServiceManager();
    }

    @Provides
    @Singleton
    SettingsManager provideSettingsManager() {
        // Because the binding is @Singleton, the outcome of this check is fixed for the
        // component's life: SettingsManagerTestImpl inside Firebase Test Lab,
        // SettingsManagerMainImpl elsewhere.
        if (EnvironmentUtils.isInFirebaseTestLab(mContext)) {
            return new SettingsManagerTestImpl();
        } else return new SettingsManagerMainImpl();
    }

    @Provides
    @Singleton
    MainNotificationManager provideMainNotificationManager() {
        return new MainNotificationManager();
    }

    /**
     * Unscoped: each injection point gets a new RecommendedInstallNotificationManager, unlike the
     * singletons above.
     */
    @Provides
    RecommendedInstallNotificationManager provideRecommendedNotificationManager() {
        return new RecommendedInstallNotificationManager();
    }

    @Provides
    SubscriptionHelper provideSubscriptionHelper() {
        return new SubscriptionHelper();
    }

    @Provides
    @Singleton
    RemoteConfigHelper provideRemoteConfigHelper() {
        return new RemoteConfigHelper();
    }

    /**
     * ChartBuilder and ChartBuilderNew are both unscoped, so each injection point gets its own
     * builder and no builder state is shared between injected objects.
     */
    @Provides
    ChartBuilder provideChartBuilder() {
        return new ChartBuilder();
    }

    @Provides
    ChartBuilderNew provideNewChartBuilder() {
        return new ChartBuilderNew();
    }

    @Provides
    LandingNotifBuilder provideLandingNotifBuilder() {
        return new LandingNotifBuilder();
    }

    @Provides
    LandingNotifManager provideLandingNotifManager() {
        return new LandingNotifManager();
    }

    @Provides
    AchievementsManager provideAchievementsManager() {
        return new AchievementsManager();
    }

    @Provides
    AchievementsNotificationManager provideAchievementsNotificationManager() {
        return new AchievementsNotificationManager();
    }

    /**
     * Dagger matches bindings by return type, not method name, so this provides TrialManager like
     * the others; it is unscoped.
     */
    @Provides
    TrialManager privideTrialManager() {
        return new TrialManager();
    }
}
