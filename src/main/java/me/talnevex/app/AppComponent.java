package me.talnevex.app;

import dagger.Component;

import javax.inject.Singleton;

import me.talnevex.app.achievements.AchievementBroadcastReceiver;
import me.talnevex.app.achievements.AchievementsManager;
import me.talnevex.app.achievements.AchievementsNotificationManager;
import me.talnevex.app.achievements.ReminderJobService;
import me.talnevex.app.adapters.AppListHeaderManager;
import me.talnevex.app.adapters.DayAppStatsRecyclerAdapter;
import me.talnevex.app.adapters.LockScreenRecyclerAdapter;
import me.talnevex.app.adapters.PresetAvatarRecyclerAdapter;
import me.talnevex.app.adapters.ProfileStatsRecyclerAdapter;
import me.talnevex.app.adapters.RecommListHeaderManager;
import me.talnevex.app.adapters.SettingsKidsListRecyclerAdapter;
import me.talnevex.app.adapters.listeners.MontAppStatsRecyclerAdapter;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.collections.AppInstallTimeComparator;
import me.talnevex.app.collections.AppLabelComparator;
import me.talnevex.app.collections.PurchaseComparator;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySubComponent;
import me.talnevex.app.dagger.AppModule;
import me.talnevex.app.dagger.AuthModule;
import me.talnevex.app.dagger.NetworkModule;
import me.talnevex.app.dagger.StorageModule;
import me.talnevex.app.db.SettingsHelper;
import me.talnevex.app.fragments.AvatarChooseDialogFragment;
import me.talnevex.app.locker.BlockScreen;
import me.talnevex.app.locker.BlockScreenView;
import me.talnevex.app.locker.FunLockScreen;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppStatsCollectHelper;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.ChartBuilder;
import me.talnevex.app.managers.ChartBuilderNew;
import me.talnevex.app.managers.KidStatsHolder;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.MainStatsHolder;
import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.SettingsManagerMainImpl;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.network.PinRecoverUtil;
import me.talnevex.app.notification.AppInstallNotificationManager;
import me.talnevex.app.notification.MainNotificationManager;
import me.talnevex.app.notification.MainNotificationRemotePresenter;
import me.talnevex.app.notification.NotificationKidClickReceiver;
import me.talnevex.app.notification.RecommendedInstallNotificationManager;
import me.talnevex.app.notification.landing.LandingNotifBuilder;
import me.talnevex.app.notification.landing.LandingNotifManager;
import me.talnevex.app.notification.landing.LandingNotificationWorker;
import me.talnevex.app.service.AppListUpdateWorker;
import me.talnevex.app.service.AppLockService;
import me.talnevex.app.service.AutoRestartTrackingWorker;
import me.talnevex.app.service.AutocategoriesSetWorker;
import me.talnevex.app.service.RateUsShowWorker;
import me.talnevex.app.service.RestartLockServiceReceiver;
import me.talnevex.app.service.ResumeTrackingWorker;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.stickers.CountDownTimerSticker;
import me.talnevex.app.stickers.EducationalStartSticker;
import me.talnevex.app.stickers.FunStartSticker;
import me.talnevex.app.stickers.OneMinuteLeftSticker;
import me.talnevex.app.telemetry.TelemetryModule;

@SuppressWarnings("unused")
@Singleton
@Component(modules = {AppModule.class, StorageModule.class, AuthModule.class,
        NetworkModule.class, TelemetryModule.class })
public interface AppComponent {

    // Each call returns a new subcomponent for the given ActivityModule. It can use all bindings
    // of this component, including the singleton ones, alongside its own.
    ActivitySubComponent plusActivitySubComponent(ActivityModule module);

     // Each inject method fills the @Inject fields of the passed instance. Dagger picks the
     // overload by the declared parameter type, so passing a subclass injects only the fields of
     // the declared type.
     void inject(ActivityState activity);
     // The system creates receivers, services and workers only after Application.onCreate, so
     // getAppComponent() is already set by the time any of them runs.
     void inject(AppInstallRemoveReceiver appInstallRemoveReceiver);
     void inject(AchievementBroadcastReceiver receiver);
     void inject(AchievementsManager achievementsManager);
     void inject(AchievementsNotificationManager achievementsNotificationManager);
     void inject(ReminderJobService reminderJobService);
     void inject(AppListHeaderManager appListHeaderManager);
     void inject(DayAppStatsRecyclerAdapter dayAppStatsRecyclerAdapter);
     void inject(LockScreenRecyclerAdapter lockScreenRecyclerAdapter);
     void inject(PresetAvatarRecyclerAdapter presetAvatarRecyclerAdapter);
     void inject(ProfileStatsRecyclerAdapter profileStatsRecyclerAdapter);
     void inject(RecommListHeaderManager recommListHeaderManager);
     void inject(SettingsKidsListRecyclerAdapter settingsKidsListRecyclerAdapter);
     void inject(MontAppStatsRecyclerAdapter montAppStatsRecyclerAdapter);
     void inject(SubscriptionManager subscriptionManager);
     void inject(AppInstallTimeComparator appInstallTimeComparator);
     void inject(AppLabelComparator appLabelComparator);
     void inject(PurchaseComparator purchaseComparator);
     void inject(SettingsHelper settingsHelper);
     void inject(AvatarChooseDialogFragment avatarChooseDialogFragment);
     void inject(BlockScreen blockScreen);
     void inject(BlockScreenView blockScreenView);
     void inject(FunLockScreen funLockScreen);
     void inject(AppListManager appListManager);
     void inject(AppStatsCollectHelper appStatsCollectHelper);
     void inject(AppStatsManager appStatsManager);
     void inject(AuthManager authManager);
     void inject(ChartBuilder chartBuilder);
     // This overload is chosen by the ChartBuilderNew type, not by the parameter name, and is
     // separate from the ChartBuilder overload above.
     void inject(ChartBuilderNew chartBuilder);
     void inject(KidStatsHolder kidStatsHolder);
     void inject(KidsManager kidsManager);
     void inject(MainStatsHolder mainStatsHolder);
     void inject(RateUsShowManager rateUsShowManager);
     void inject(RecommendedAppsManager recommendedAppsManager);
     void inject(SettingsManagerMainImpl settingsManagerMainImpl);
     void inject(TrackedAppsManager trackedAppsManager);
     void inject(TrialManager trialManager);
     void inject(KidViewModel kidViewModel);
     void inject(PinRecoverUtil pinRecoverUtil);
     void inject(AppInstallNotificationManager appInstallNotificationManager);
     void inject(MainNotificationManager mainNotificationManager);
     void inject(MainNotificationRemotePresenter mainNotificationRemotePresenter);
     void inject(NotificationKidClickReceiver notificationKidClickReceiver);
     void inject(RecommendedInstallNotificationManager recommendedInstallNotificationManager);
     void inject(LandingNotifBuilder landingNotifBuilder);
     void inject(LandingNotifManager landingNotifManager);
     void inject(LandingNotificationWorker landingNotificationWorker);
     void inject(AppListUpdateWorker appListUpdateWorker);
     void inject(AppLockService appLockService);
     void inject(AutoRestartTrackingWorker autoRestartTrackingWorker);
     void inject(AutocategoriesSetWorker autocategoriesSetWorker);
     void inject(RateUsShowWorker rateUsShowWorker);
     void inject(RestartLockServiceReceiver restartLockServiceReceiver);
     void inject(ResumeTrackingWorker resumeTrackingWorker);
     void inject(ServiceManager serviceManager);
     void inject(CountDownTimerSticker countDownTimerSticker);
     void inject(EducationalStartSticker educationalStartSticker);
     void inject(FunStartSticker funStartSticker);
     void inject(OneMinuteLeftSticker oneMinuteLeftSticker);
}
