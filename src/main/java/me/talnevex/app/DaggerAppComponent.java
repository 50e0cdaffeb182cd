/*
 * Builds and holds the app's dependency graph with Dagger. The Builder collects the modules,
 * build() checks them and constructs the component, and initialize() sets up one memoizing
 * provider per shared service, so each service is created on its first use and then reused for as
 * long as the component lives. Instances created elsewhere pass themselves to one of the inject
 * overloads. Each overload hands the instance to a private helper that fills its fields through
 * per-class members injectors, using the shared providers, direct calls into AppModule or
 * NetworkModule, or Lazy handles. Screen-level classes go through ActivitySubComponentImpl, which
 * plusActivitySubComponent creates; it reads the outer singletons and adds its own
 * MainStatsHolder.
 */
package me.talnevex.app;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.talnevex.app.achievements.AchievementBroadcastReceiver;
import me.talnevex.app.achievements.AchievementBroadcastReceiver_MembersInjector;
import me.talnevex.app.achievements.AchievementsManager;
import me.talnevex.app.achievements.AchievementsManager_MembersInjector;
import me.talnevex.app.achievements.AchievementsNotificationManager;
import me.talnevex.app.achievements.AchievementsNotificationManager_MembersInjector;
import me.talnevex.app.achievements.ReminderJobService;
import me.talnevex.app.achievements.ReminderJobService_MembersInjector;
import me.talnevex.app.activities.BaseActivity;
import me.talnevex.app.activities.BaseActivity_MembersInjector;
import me.talnevex.app.activities.BaseAdminActivity;
import me.talnevex.app.activities.BaseAdminActivity_MembersInjector;
import me.talnevex.app.activities.BaseAdminWoPermissionsActivity;
import me.talnevex.app.activities.BaseAdminWoPermissionsActivity_MembersInjector;
import me.talnevex.app.activities.EducAppsActivity;
import me.talnevex.app.activities.EducAppsActivity_MembersInjector;
import me.talnevex.app.activities.FunAppsActivity;
import me.talnevex.app.activities.FunAppsActivity_MembersInjector;
import me.talnevex.app.activities.InstalledAppsBaseActivity;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingActivity_MembersInjector;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.LoginActivity_MembersInjector;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.activities.ParentActivity_MembersInjector;
import me.talnevex.app.activities.ProfileActivity;
import me.talnevex.app.activities.ProfileActivity_MembersInjector;
import me.talnevex.app.activities.RecommendedActivity;
import me.talnevex.app.activities.RecommendedActivity_MembersInjector;
import me.talnevex.app.activities.StartActivity;
import me.talnevex.app.activities.StartActivity_MembersInjector;
import me.talnevex.app.activities.SubscriptionActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.MainActivity_MembersInjector;
import me.talnevex.app.activities.redesign.TrackingSwitchActivity;
import me.talnevex.app.activities.redesign.TrackingSwitchActivity_MembersInjector;
import me.talnevex.app.adapters.AppListHeaderManager;
import me.talnevex.app.adapters.AppListHeaderManager_MembersInjector;
import me.talnevex.app.adapters.AppRecyclerAdapter;
import me.talnevex.app.adapters.AppRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.AppsSortedListAdapter;
import me.talnevex.app.adapters.AppsSortedListAdapter_MembersInjector;
import me.talnevex.app.adapters.CalendarPagerAdapter;
import me.talnevex.app.adapters.CalendarPagerAdapter_MembersInjector;
import me.talnevex.app.adapters.DayAppStatsRecyclerAdapter;
import me.talnevex.app.adapters.DayAppStatsRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.InstalledAppsAdapter;
import me.talnevex.app.adapters.InstalledAppsAdapter_MembersInjector;
import me.talnevex.app.adapters.KidsCardsRecyclerAdapter;
import me.talnevex.app.adapters.KidsCardsRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.LockScreenRecyclerAdapter;
import me.talnevex.app.adapters.LockScreenRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.MainToolbarManger;
import me.talnevex.app.adapters.MainToolbarManger_MembersInjector;
import me.talnevex.app.adapters.PresetAvatarRecyclerAdapter;
import me.talnevex.app.adapters.PresetAvatarRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.ProfileStatsRecyclerAdapter;
import me.talnevex.app.adapters.ProfileStatsRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.RecommListHeaderManager;
import me.talnevex.app.adapters.RecommListHeaderManager_MembersInjector;
import me.talnevex.app.adapters.RecommRecyclerAdapter;
import me.talnevex.app.adapters.RecommRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.SettingsKidsListRecyclerAdapter;
import me.talnevex.app.adapters.SettingsKidsListRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.listeners.MontAppStatsRecyclerAdapter;
import me.talnevex.app.adapters.listeners.MontAppStatsRecyclerAdapter_MembersInjector;
import me.talnevex.app.adapters.view_model.DescriptionViewModel;
import me.talnevex.app.adapters.view_model.DescriptionViewModel_MembersInjector;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.billing.SubscriptionManager_MembersInjector;
import me.talnevex.app.collections.AppInstallTimeComparator;
import me.talnevex.app.collections.AppInstallTimeComparator_MembersInjector;
import me.talnevex.app.collections.AppLabelComparator;
import me.talnevex.app.collections.AppLabelComparator_MembersInjector;
import me.talnevex.app.collections.PurchaseComparator;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivityModule_ProvideMainStatsHolderFactory;
import me.talnevex.app.dagger.ActivitySubComponent;
import me.talnevex.app.dagger.AppModule;
import me.talnevex.app.dagger.AppModule_PrivideTrialManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideAchievementsManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideAchievementsNotificationManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideAppListManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideAppStatsManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideChartBuilderFactory;
import me.talnevex.app.dagger.AppModule_ProvideContextFactory;
import me.talnevex.app.dagger.AppModule_ProvideKidsManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideLandingNotifBuilderFactory;
import me.talnevex.app.dagger.AppModule_ProvideLandingNotifManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideMainNotificationManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideNewChartBuilderFactory;
import me.talnevex.app.dagger.AppModule_ProvideRateUsShowManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideRecommendedAppsManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideRecommendedNotificationManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideRemoteConfigHelperFactory;
import me.talnevex.app.dagger.AppModule_ProvideServiceManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideSettingsManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideSubscriptionHelperFactory;
import me.talnevex.app.dagger.AppModule_ProvideSubscriptionManagerFactory;
import me.talnevex.app.dagger.AppModule_ProvideTrackedAppManagerFactory;
import me.talnevex.app.dagger.AuthModule;
import me.talnevex.app.dagger.AuthModule_ProvideAuthManagerFactory;
import me.talnevex.app.dagger.NetworkModule;
import me.talnevex.app.dagger.NetworkModule_GetNetworkUtilsFactory;
import me.talnevex.app.dagger.StorageModule;
import me.talnevex.app.dagger.StorageModule_ProvideRealmDbHelperFactory;
import me.talnevex.app.dagger.StorageModule_ProvideSettingsHelperFactory;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.db.SettingsHelper;
import me.talnevex.app.db.SettingsHelper_MembersInjector;
import me.talnevex.app.fragments.AboutFragment;
import me.talnevex.app.fragments.AboutFragment_MembersInjector;
import me.talnevex.app.fragments.ApplicationsFragment;
import me.talnevex.app.fragments.ApplicationsFragment_MembersInjector;
import me.talnevex.app.fragments.AvatarChooseDialogFragment;
import me.talnevex.app.fragments.AvatarChooseDialogFragment_MembersInjector;
import me.talnevex.app.fragments.BalanceFragment;
import me.talnevex.app.fragments.BalanceFragment_MembersInjector;
import me.talnevex.app.fragments.EducationalInstalledFragment;
import me.talnevex.app.fragments.EducationalInstalledFragment_MembersInjector;
import me.talnevex.app.fragments.ProfileStatsFragment;
import me.talnevex.app.fragments.ProfileStatsFragment_MembersInjector;
import me.talnevex.app.fragments.RecommendedFragment;
import me.talnevex.app.fragments.RecommendedFragment_MembersInjector;
import me.talnevex.app.fragments.SettingsFragment;
import me.talnevex.app.fragments.SettingsFragment_MembersInjector;
import me.talnevex.app.fragments.landing.ApplicationsLandingFragment;
import me.talnevex.app.fragments.landing.ApplicationsLandingFragment_MembersInjector;
import me.talnevex.app.fragments.landing.BlockFragment;
import me.talnevex.app.fragments.landing.EducationalFragment;
import me.talnevex.app.fragments.landing.EmailFragment;
import me.talnevex.app.fragments.landing.EmailFragment_MembersInjector;
import me.talnevex.app.fragments.landing.FunFragment;
import me.talnevex.app.fragments.landing.KidsFragment;
import me.talnevex.app.fragments.landing.KidsFragment_MembersInjector;
import me.talnevex.app.fragments.landing.PermissionsFragment;
import me.talnevex.app.fragments.landing.PermissionsFragment_MembersInjector;
import me.talnevex.app.fragments.landing.PinFragment;
import me.talnevex.app.fragments.landing.PinFragment_MembersInjector;
import me.talnevex.app.fragments.landing.SubscriptionFragment;
import me.talnevex.app.fragments.landing.SubscriptionFragment_MembersInjector;
import me.talnevex.app.fragments.landing.WellcomeFragment;
import me.talnevex.app.fragments.landing.WellcomeFragment_MembersInjector;
import me.talnevex.app.fragments.redesign.EditCoinsFragment;
import me.talnevex.app.fragments.redesign.EditCoinsFragment_MembersInjector;
import me.talnevex.app.fragments.redesign.EditProfileFragment;
import me.talnevex.app.fragments.redesign.EditProfileFragment_MembersInjector;
import me.talnevex.app.fragments.redesign.MainKidsListFragment;
import me.talnevex.app.fragments.redesign.MainKidsListFragment_MembersInjector;
import me.talnevex.app.locker.BlockScreen;
import me.talnevex.app.locker.BlockScreenView;
import me.talnevex.app.locker.BlockScreenView_MembersInjector;
import me.talnevex.app.locker.BlockScreen_MembersInjector;
import me.talnevex.app.locker.FunLockScreen;
import me.talnevex.app.locker.FunLockScreen_MembersInjector;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppListManager_MembersInjector;
import me.talnevex.app.managers.AppStatsCollectHelper;
import me.talnevex.app.managers.AppStatsCollectHelper_MembersInjector;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.AppStatsManager_MembersInjector;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.AuthManager_MembersInjector;
import me.talnevex.app.managers.ChartBuilder;
import me.talnevex.app.managers.ChartBuilderNew;
import me.talnevex.app.managers.ChartBuilderNew_MembersInjector;
import me.talnevex.app.managers.ChartBuilder_MembersInjector;
import me.talnevex.app.managers.KidStatsHolder;
import me.talnevex.app.managers.KidStatsHolder_MembersInjector;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.KidsManager_MembersInjector;
import me.talnevex.app.managers.MainStatsHolder;
import me.talnevex.app.managers.MainStatsHolder_MembersInjector;
import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.RateUsShowManager_MembersInjector;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.RecommendedAppsManager_MembersInjector;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.SettingsManagerMainImpl;
import me.talnevex.app.managers.SettingsManagerMainImpl_MembersInjector;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.managers.TrackedAppsManager_MembersInjector;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.managers.TrialManager_MembersInjector;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.models.KidViewModel_MembersInjector;
import me.talnevex.app.network.PinRecoverUtil;
import me.talnevex.app.network.PinRecoverUtil_MembersInjector;
import me.talnevex.app.notification.AppInstallNotificationManager;
import me.talnevex.app.notification.AppInstallNotificationManager_MembersInjector;
import me.talnevex.app.notification.MainNotificationManager;
import me.talnevex.app.notification.MainNotificationManager_MembersInjector;
import me.talnevex.app.notification.MainNotificationRemotePresenter;
import me.talnevex.app.notification.MainNotificationRemotePresenter_MembersInjector;
import me.talnevex.app.notification.NotificationKidClickReceiver;
import me.talnevex.app.notification.NotificationKidClickReceiver_MembersInjector;
import me.talnevex.app.notification.RecommendedInstallNotificationManager;
import me.talnevex.app.notification.RecommendedInstallNotificationManager_MembersInjector;
import me.talnevex.app.notification.landing.LandingNotifBuilder;
import me.talnevex.app.notification.landing.LandingNotifBuilder_MembersInjector;
import me.talnevex.app.notification.landing.LandingNotifManager;
import me.talnevex.app.notification.landing.LandingNotifManager_MembersInjector;
import me.talnevex.app.notification.landing.LandingNotificationWorker;
import me.talnevex.app.notification.landing.LandingNotificationWorker_MembersInjector;
import me.talnevex.app.service.AppListUpdateWorker;
import me.talnevex.app.service.AppListUpdateWorker_MembersInjector;
import me.talnevex.app.service.AppLockService;
import me.talnevex.app.service.AppLockService_MembersInjector;
import me.talnevex.app.service.AutoRestartTrackingWorker;
import me.talnevex.app.service.AutoRestartTrackingWorker_MembersInjector;
import me.talnevex.app.service.AutocategoriesSetWorker;
import me.talnevex.app.service.AutocategoriesSetWorker_MembersInjector;
import me.talnevex.app.service.RateUsShowWorker;
import me.talnevex.app.service.RateUsShowWorker_MembersInjector;
import me.talnevex.app.service.RestartLockServiceReceiver;
import me.talnevex.app.service.RestartLockServiceReceiver_MembersInjector;
import me.talnevex.app.service.ResumeTrackingWorker;
import me.talnevex.app.service.ResumeTrackingWorker_MembersInjector;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.service.ServiceManager_MembersInjector;
import me.talnevex.app.stickers.CountDownTimerSticker;
import me.talnevex.app.stickers.CountDownTimerSticker_MembersInjector;
import me.talnevex.app.stickers.EducationalStartSticker;
import me.talnevex.app.stickers.EducationalStartSticker_MembersInjector;
import me.talnevex.app.stickers.FunStartSticker;
import me.talnevex.app.stickers.FunStartSticker_MembersInjector;
import me.talnevex.app.stickers.OneMinuteLeftSticker;
import me.talnevex.app.stickers.OneMinuteLeftSticker_MembersInjector;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.telemetry.TelemetryModule;
import me.talnevex.app.telemetry.TelemetryModule_ProvideTelemetryFactory;

/**
 * Implements AppComponent, so callers reach it through that interface. The provider and module
 * fields are written only by initialize during construction and are only read afterwards by the
 * inject helpers and the subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every Provider field in this class is a DoubleCheck wrapper. The first get() runs the module
   * factory, and every later get() from any thread returns that same object. Nothing is built
   * until some injection first asks for it.
   */
  private Provider<AuthManager> provideAuthManagerProvider;

  /**
   * The RealmDbHelper provider is also passed into the KidsManager factory in initialize. The
   * KidsManager module method therefore gets this same memoized provider, not a separate helper.
   */
  private Provider<RealmDbHelper> provideRealmDbHelperProvider;

  private Provider<KidsManager> provideKidsManagerProvider;

  private Provider<AppStatsManager> provideAppStatsManagerProvider;

  /**
   * Besides being injected into many fields, this Context provider is one of the two providers
   * handed to the Telemetry factory in initialize.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Typed as the SettingsManager interface. The same singleton fills fields named mSettingsManager
   * and mSettingsManagerInterface in the injectors below, and this provider is the second input to
   * the Telemetry factory.
   */
  private Provider<SettingsManager> provideSettingsManagerProvider;

  /**
   * Kept after construction because several dependencies live in no provider field.
   * AchievementsManager, the achievements, recommended and landing notification objects, the
   * subscription helper, both chart builders and TrialManager are fetched through the factories'
   * static proxy methods each time an injection runs. Whether two injected objects share one of
   * them therefore depends on what the AppModule method returns.
   */
  private AppModule appModule;

  /**
   * The only provider field not wrapped by DoubleCheck.provider, so each get() reaches the
   * TrialManager module method again. It is read only by the SubscriptionFragment injection, where
   * DoubleCheck.lazy adds caching per Lazy. The other TrialManager fields are filled by calling
   * the proxy method directly.
   */
  private AppModule_PrivideTrialManagerFactory privideTrialManagerProvider;

  private Provider<RemoteConfigHelper> provideRemoteConfigHelperProvider;

  /**
   * The shared AppListManager. AppListUpdateWorker and AppLockService receive it as a Lazy built
   * on this memoized provider, so once resolved they hold the same singleton as every eager
   * holder.
   */
  private Provider<AppListManager> provideAppListManagerProvider;

  private Provider<RecommendedAppsManager> provideRecommendedAppsManagerProvider;

  /**
   * StorageModule's SettingsHelper is injected only into SettingsManagerMainImpl and TrialManager.
   * SettingsHelper's own inject method fills Context into whatever instance is passed to it.
   */
  private Provider<SettingsHelper> provideSettingsHelperProvider;

  /**
   * Telemetry is built by TelemetryModule from the Context and SettingsManager providers assigned
   * earlier in initialize. It is one of the most often injected singletons among the screens and
   * adapters.
   */
  private Provider<Telemetry> provideTelemetryProvider;

  /**
   * The shared SubscriptionManager. TrialManager receives it as a Lazy over this provider, so a
   * TrialManager injection does not itself trigger SubscriptionManager creation.
   */
  private Provider<SubscriptionManager> provideSubscriptionManagerProvider;

  /**
   * Kept for NetworkUtils, which no provider field caches. BlockScreenView and LoginActivity each
   * get the result of a new call to getNetworkUtils through its proxy each time they are injected.
   */
  private NetworkModule networkModule;

  private Provider<TrackedAppsManager> provideTrackedAppManagerProvider;

  /**
   * MainNotificationManager is injected only into AppLockService, ServiceManager and
   * LoginActivity, and all three get this one singleton.
   */
  private Provider<MainNotificationManager> provideMainNotificationManagerProvider;

  private Provider<ServiceManager> provideServiceManagerProvider;

  /**
   * The RateUsShowManager singleton is shared by RateUsShowWorker, MainKidsListFragment and
   * MainActivity.
   */
  private Provider<RateUsShowManager> provideRateUsShowManagerProvider;

  /**
   * Only Builder.build reaches this constructor, and build has already filled in or rejected every
   * module. initialize can therefore read the builder's modules without null checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The returned Builder has no modules set, and build()
   * decides which of them may be left out.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Puts each module reference into a factory and wraps it. The order matters because a factory
   * captures the current value of the provider field it is given. KidsManager takes the
   * RealmDbHelper provider, and Telemetry takes the Context and SettingsManager providers, so
   * those must be assigned first or the factory would capture null. No service object is created
   * here.
   */
  private void initialize(final Builder builder) {
    // builder.authModule is non-null here because build() puts in a default AuthModule when none
    // was set.
    this.provideAuthManagerProvider =
        DoubleCheck.provider(AuthModule_ProvideAuthManagerFactory.create(builder.authModule));
    this.provideRealmDbHelperProvider =
        DoubleCheck.provider(
            StorageModule_ProvideRealmDbHelperFactory.create(builder.storageModule));
    // Uses provideRealmDbHelperProvider from two steps above. Moving this assignment before that
    // one would hand the factory a null provider.
    this.provideKidsManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideKidsManagerFactory.create(
                builder.appModule, provideRealmDbHelperProvider));
    this.provideAppStatsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAppStatsManagerFactory.create(builder.appModule));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideSettingsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideSettingsManagerFactory.create(builder.appModule));
    // Stored before any inject call can happen. Many injection helpers and the subcomponent call
    // AppModule directly through this field rather than through a provider.
    this.appModule = builder.appModule;
    this.provideRemoteConfigHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideRemoteConfigHelperFactory.create(builder.appModule));
    this.provideAppListManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAppListManagerFactory.create(builder.appModule));
    this.provideRecommendedAppsManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideRecommendedAppsManagerFactory.create(builder.appModule));
    this.provideSettingsHelperProvider =
        DoubleCheck.provider(
            StorageModule_ProvideSettingsHelperFactory.create(builder.storageModule));
    // Relies on provideContextProvider and provideSettingsManagerProvider already being assigned
    // above. telemetryModule is either the caller's module or the default one build() created.
    this.provideTelemetryProvider =
        DoubleCheck.provider(
            TelemetryModule_ProvideTelemetryFactory.create(
                builder.telemetryModule,
                provideContextProvider,
                provideSettingsManagerProvider));
    this.provideSubscriptionManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSubscriptionManagerFactory.create(builder.appModule));
    this.provideTrackedAppManagerProvider =
        DoubleCheck.provider(AppModule_ProvideTrackedAppManagerFactory.create(builder.appModule));
    this.provideMainNotificationManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideMainNotificationManagerFactory.create(builder.appModule));
    this.provideServiceManagerProvider =
        DoubleCheck.provider(AppModule_ProvideServiceManagerFactory.create(builder.appModule));
    this.provideRateUsShowManagerProvider =
        DoubleCheck.provider(AppModule_ProvideRateUsShowManagerFactory.create(builder.appModule));
    // Read later only for the two getNetworkUtils proxy calls. It is never null here because
    // build() defaults it.
    this.networkModule = builder.networkModule;
    // A plain factory with no DoubleCheck, so get() is not memoized at this level. Any reuse of a
    // TrialManager comes from the Lazy wrapper at its single use site or from AppModule itself.
    this.privideTrialManagerProvider =
        AppModule_PrivideTrialManagerFactory.create(builder.appModule);
  }

  /**
   * Each public inject overload forwards to a private helper that writes the members and returns
   * the same instance, and the return value is dropped. Java picks the overload from the
   * argument's static type at the call site.
   */
  @Override
  public void inject(ActivityState activityState) {
    injectActivityState(activityState);
  }

  @Override
  public void inject(AppInstallRemoveReceiver appInstallRemoveReceiver) {
    injectAppInstallRemoveReceiver(appInstallRemoveReceiver);
  }

  @Override
  public void inject(AchievementBroadcastReceiver achievementBroadcastReceiver) {
    injectAchievementBroadcastReceiver(achievementBroadcastReceiver);
  }

  @Override
  public void inject(AchievementsManager achievementsManager) {
    injectAchievementsManager(achievementsManager);
  }

  @Override
  public void inject(AchievementsNotificationManager achievementsNotificationManager) {
    injectAchievementsNotificationManager(achievementsNotificationManager);
  }

  @Override
  public void inject(ReminderJobService reminderJobService) {
    injectReminderJobService(reminderJobService);
  }

  @Override
  public void inject(AppListHeaderManager appListHeaderManager) {
    injectAppListHeaderManager(appListHeaderManager);
  }

  @Override
  public void inject(DayAppStatsRecyclerAdapter dayAppStatsRecyclerAdapter) {
    injectDayAppStatsRecyclerAdapter(dayAppStatsRecyclerAdapter);
  }

  @Override
  public void inject(LockScreenRecyclerAdapter lockScreenRecyclerAdapter) {
    injectLockScreenRecyclerAdapter(lockScreenRecyclerAdapter);
  }

  @Override
  public void inject(PresetAvatarRecyclerAdapter presetAvatarRecyclerAdapter) {
    injectPresetAvatarRecyclerAdapter(presetAvatarRecyclerAdapter);
  }

  @Override
  public void inject(ProfileStatsRecyclerAdapter profileStatsRecyclerAdapter) {
    injectProfileStatsRecyclerAdapter(profileStatsRecyclerAdapter);
  }

  @Override
  public void inject(RecommListHeaderManager recommListHeaderManager) {
    injectRecommListHeaderManager(recommListHeaderManager);
  }

  @Override
  public void inject(SettingsKidsListRecyclerAdapter settingsKidsListRecyclerAdapter) {
    injectSettingsKidsListRecyclerAdapter(settingsKidsListRecyclerAdapter);
  }

  @Override
  public void inject(MontAppStatsRecyclerAdapter montAppStatsRecyclerAdapter) {
    injectMontAppStatsRecyclerAdapter(montAppStatsRecyclerAdapter);
  }

  @Override
  public void inject(SubscriptionManager subscriptionManager) {
    injectSubscriptionManager(subscriptionManager);
  }

  @Override
  public void inject(AppInstallTimeComparator appInstallTimeComparator) {
    injectAppInstallTimeComparator(appInstallTimeComparator);
  }

  @Override
  public void inject(AppLabelComparator appLabelComparator) {
    injectAppLabelComparator(appLabelComparator);
  }

  // Has no injectable members.
  @Override
  public void inject(PurchaseComparator comparator) {}

  @Override
  public void inject(SettingsHelper settingsHelper) {
    injectSettingsHelper(settingsHelper);
  }

  @Override
  public void inject(AvatarChooseDialogFragment avatarChooseDialogFragment) {
    injectAvatarChooseDialogFragment(avatarChooseDialogFragment);
  }

  @Override
  public void inject(BlockScreen blockScreen) {
    injectBlockScreen(blockScreen);
  }

  @Override
  public void inject(BlockScreenView blockScreenView) {
    injectBlockScreenView(blockScreenView);
  }

  @Override
  public void inject(FunLockScreen funLockScreen) {
    injectFunLockScreen(funLockScreen);
  }

  @Override
  public void inject(AppListManager appListManager) {
    injectAppListManager(appListManager);
  }

  @Override
  public void inject(AppStatsCollectHelper appStatsCollectHelper) {
    injectAppStatsCollectHelper(appStatsCollectHelper);
  }

  @Override
  public void inject(AppStatsManager appStatsManager) {
    injectAppStatsManager(appStatsManager);
  }

  @Override
  public void inject(AuthManager authManager) {
    injectAuthManager(authManager);
  }

  @Override
  public void inject(ChartBuilder chartBuilder) {
    injectChartBuilder(chartBuilder);
  }

  @Override
  public void inject(ChartBuilderNew chartBuilderNew) {
    injectChartBuilderNew(chartBuilderNew);
  }

  @Override
  public void inject(KidStatsHolder kidStatsHolder) {
    injectKidStatsHolder(kidStatsHolder);
  }

  @Override
  public void inject(KidsManager kidsManager) {
    injectKidsManager(kidsManager);
  }

  @Override
  public void inject(MainStatsHolder mainStatsHolder) {
    injectMainStatsHolder(mainStatsHolder);
  }

  @Override
  public void inject(RateUsShowManager rateUsShowManager) {
    injectRateUsShowManager(rateUsShowManager);
  }

  @Override
  public void inject(RecommendedAppsManager recommendedAppsManager) {
    injectRecommendedAppsManager(recommendedAppsManager);
  }

  @Override
  public void inject(SettingsManagerMainImpl settingsManagerMainImpl) {
    injectSettingsManagerMainImpl(settingsManagerMainImpl);
  }

  @Override
  public void inject(TrackedAppsManager trackedAppsManager) {
    injectTrackedAppsManager(trackedAppsManager);
  }

  @Override
  public void inject(TrialManager trialManager) {
    injectTrialManager(trialManager);
  }

  @Override
  public void inject(KidViewModel kidViewModel) {
    injectKidViewModel(kidViewModel);
  }

  @Override
  public void inject(PinRecoverUtil pinRecoverUtil) {
    injectPinRecoverUtil(pinRecoverUtil);
  }

  @Override
  public void inject(AppInstallNotificationManager appInstallNotificationManager) {
    injectAppInstallNotificationManager(appInstallNotificationManager);
  }

  @Override
  public void inject(MainNotificationManager mainNotificationManager) {
    injectMainNotificationManager(mainNotificationManager);
  }

  @Override
  public void inject(MainNotificationRemotePresenter mainNotificationRemotePresenter) {
    injectMainNotificationRemotePresenter(mainNotificationRemotePresenter);
  }

  @Override
  public void inject(NotificationKidClickReceiver notificationKidClickReceiver) {
    injectNotificationKidClickReceiver(notificationKidClickReceiver);
  }

  @Override
  public void inject(
      RecommendedInstallNotificationManager recommendedInstallNotificationManager) {
    injectRecommendedInstallNotificationManager(recommendedInstallNotificationManager);
  }

  @Override
  public void inject(LandingNotifBuilder landingNotifBuilder) {
    injectLandingNotifBuilder(landingNotifBuilder);
  }

  @Override
  public void inject(LandingNotifManager landingNotifManager) {
    injectLandingNotifManager(landingNotifManager);
  }

  @Override
  public void inject(LandingNotificationWorker landingNotificationWorker) {
    injectLandingNotificationWorker(landingNotificationWorker);
  }

  @Override
  public void inject(AppListUpdateWorker appListUpdateWorker) {
    injectAppListUpdateWorker(appListUpdateWorker);
  }

  @Override
  public void inject(AppLockService appLockService) {
    injectAppLockService(appLockService);
  }

  @Override
  public void inject(AutoRestartTrackingWorker autoRestartTrackingWorker) {
    injectAutoRestartTrackingWorker(autoRestartTrackingWorker);
  }

  @Override
  public void inject(AutocategoriesSetWorker autocategoriesSetWorker) {
    injectAutocategoriesSetWorker(autocategoriesSetWorker);
  }

  @Override
  public void inject(RateUsShowWorker rateUsShowWorker) {
    injectRateUsShowWorker(rateUsShowWorker);
  }

  @Override
  public void inject(RestartLockServiceReceiver restartLockServiceReceiver) {
    injectRestartLockServiceReceiver(restartLockServiceReceiver);
  }

  @Override
  public void inject(ResumeTrackingWorker resumeTrackingWorker) {
    injectResumeTrackingWorker(resumeTrackingWorker);
  }

  @Override
  public void inject(ServiceManager serviceManager) {
    injectServiceManager(serviceManager);
  }

  @Override
  public void inject(CountDownTimerSticker countDownTimerSticker) {
    injectCountDownTimerSticker(countDownTimerSticker);
  }

  @Override
  public void inject(EducationalStartSticker educationalStartSticker) {
    injectEducationalStartSticker(educationalStartSticker);
  }

  @Override
  public void inject(FunStartSticker funStartSticker) {
    injectFunStartSticker(funStartSticker);
  }

  @Override
  public void inject(OneMinuteLeftSticker oneMinuteLeftSticker) {
    injectOneMinuteLeftSticker(oneMinuteLeftSticker);
  }

  /**
   * One field. The first get() anywhere on provideAuthManagerProvider is what creates the
   * AuthManager through AuthModule, and later injections reuse it.
   */
  private ActivityState injectActivityState(ActivityState instance) {
    ActivityState_MembersInjector.injectMAuthManager(instance, provideAuthManagerProvider.get());
    return instance;
  }

  /**
   * Three shared singletons, so this receiver holds the same AppListManager, RealmDbHelper and
   * RecommendedAppsManager objects as the services and screens injected elsewhere in this
   * component.
   */
  private AppInstallRemoveReceiver injectAppInstallRemoveReceiver(
      AppInstallRemoveReceiver instance) {
    AppInstallRemoveReceiver_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    AppInstallRemoveReceiver_MembersInjector.injectMDbHelper(
        instance, provideRealmDbHelperProvider.get());
    AppInstallRemoveReceiver_MembersInjector.injectMRecommendedAppsManager(
        instance, provideRecommendedAppsManagerProvider.get());
    return instance;
  }

  /**
   * Mixes two sources. KidsManager and RealmDbHelper are the shared singletons, while the
   * AchievementsManager and AchievementsNotificationManager come from AppModule calls made during
   * this injection. Each receiver injection therefore gets whatever those module methods return at
   * that moment.
   */
  private AchievementBroadcastReceiver injectAchievementBroadcastReceiver(
      AchievementBroadcastReceiver instance) {
    AchievementBroadcastReceiver_MembersInjector.injectMAchievementsManager(
        instance, AppModule_ProvideAchievementsManagerFactory.proxyProvideAchievementsManager(appModule));
    AchievementBroadcastReceiver_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    AchievementBroadcastReceiver_MembersInjector.injectMAchievementsNotificationManager(
        instance,
        AppModule_ProvideAchievementsNotificationManagerFactory.proxyProvideAchievementsNotificationManager(
            appModule));
    AchievementBroadcastReceiver_MembersInjector.injectMDbHelper(
        instance, provideRealmDbHelperProvider.get());
    return instance;
  }

  /**
   * Fills only an instance that is passed explicitly to inject(AchievementsManager). The
   * AchievementsManager values handed to other classes come from AppModule's proxy, not from here.
   * Its notification manager is another direct module call, while Context, RealmDbHelper, settings
   * and remote config are shared.
   */
  private AchievementsManager injectAchievementsManager(AchievementsManager instance) {
    AchievementsManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AchievementsManager_MembersInjector.injectMNotificationManager(
        instance,
        AppModule_ProvideAchievementsNotificationManagerFactory.proxyProvideAchievementsNotificationManager(
            appModule));
    AchievementsManager_MembersInjector.injectMDbHelper(instance, provideRealmDbHelperProvider.get());
    AchievementsManager_MembersInjector.injectMSettingsManagerInterface(
        instance, provideSettingsManagerProvider.get());
    AchievementsManager_MembersInjector.injectMRemoteConfig(
        instance, provideRemoteConfigHelperProvider.get());
    return instance;
  }

  /**
   * Needs only Context and remote config, both shared singletons resolved at injection time. Both
   * AppModule provider methods are therefore reached here if nothing asked for them before.
   */
  private AchievementsNotificationManager injectAchievementsNotificationManager(
      AchievementsNotificationManager instance) {
    AchievementsNotificationManager_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    AchievementsNotificationManager_MembersInjector.injectMRemoteConfig(
        instance, provideRemoteConfigHelperProvider.get());
    return instance;
  }

  /**
   * Same achievements pair as AchievementBroadcastReceiver, fetched from AppModule on every
   * injection, plus the shared KidsManager. This job service receives no database helper.
   */
  private ReminderJobService injectReminderJobService(ReminderJobService instance) {
    ReminderJobService_MembersInjector.injectMAchievementsManager(
        instance, AppModule_ProvideAchievementsManagerFactory.proxyProvideAchievementsManager(appModule));
    ReminderJobService_MembersInjector.injectMAchievementsNotificationManager(
        instance,
        AppModule_ProvideAchievementsNotificationManagerFactory.proxyProvideAchievementsNotificationManager(
            appModule));
    ReminderJobService_MembersInjector.injectMKidsManager(instance, provideKidsManagerProvider.get());
    return instance;
  }

  private AppListHeaderManager injectAppListHeaderManager(AppListHeaderManager instance) {
    AppListHeaderManager_MembersInjector.injectMSettingsManagerInterface(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * The day, lock-screen, profile and monthly stats adapters all receive the shared AppListManager
   * and Context. The order of the two calls differs between these helpers, but each call only
   * writes its own field.
   */
  private DayAppStatsRecyclerAdapter injectDayAppStatsRecyclerAdapter(
      DayAppStatsRecyclerAdapter instance) {
    DayAppStatsRecyclerAdapter_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    DayAppStatsRecyclerAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private LockScreenRecyclerAdapter injectLockScreenRecyclerAdapter(
      LockScreenRecyclerAdapter instance) {
    LockScreenRecyclerAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    LockScreenRecyclerAdapter_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    return instance;
  }

  private PresetAvatarRecyclerAdapter injectPresetAvatarRecyclerAdapter(
      PresetAvatarRecyclerAdapter instance) {
    PresetAvatarRecyclerAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private ProfileStatsRecyclerAdapter injectProfileStatsRecyclerAdapter(
      ProfileStatsRecyclerAdapter instance) {
    ProfileStatsRecyclerAdapter_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    ProfileStatsRecyclerAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private RecommListHeaderManager injectRecommListHeaderManager(RecommListHeaderManager instance) {
    RecommListHeaderManager_MembersInjector.injectMRecommendedAppsManager(
        instance, provideRecommendedAppsManagerProvider.get());
    RecommListHeaderManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Telemetry here is the singleton built from the Context and SettingsManager providers.
   * KidsManager is the one whose factory was given the shared RealmDbHelper provider.
   */
  private SettingsKidsListRecyclerAdapter injectSettingsKidsListRecyclerAdapter(
      SettingsKidsListRecyclerAdapter instance) {
    SettingsKidsListRecyclerAdapter_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    SettingsKidsListRecyclerAdapter_MembersInjector.injectMTelemetry(
        instance, provideTelemetryProvider.get());
    return instance;
  }

  private MontAppStatsRecyclerAdapter injectMontAppStatsRecyclerAdapter(
      MontAppStatsRecyclerAdapter instance) {
    MontAppStatsRecyclerAdapter_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    MontAppStatsRecyclerAdapter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Both collaborators come from direct AppModule proxy calls, not memoized providers.
   * mTrialManager is the module's return value at this moment, not the Lazy that
   * SubscriptionFragment gets. The two holders share a TrialManager only if the module returns the
   * same object each time.
   */
  private SubscriptionManager injectSubscriptionManager(SubscriptionManager instance) {
    SubscriptionManager_MembersInjector.injectMSubsHelper(
        instance, AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
    SubscriptionManager_MembersInjector.injectMTrialManager(
        instance, AppModule_PrivideTrialManagerFactory.proxyPrivideTrialManager(appModule));
    return instance;
  }

  /**
   * Both comparators receive only the shared AppListManager, so they hold the same instance as the
   * adapters and screens injected with it.
   */
  private AppInstallTimeComparator injectAppInstallTimeComparator(
      AppInstallTimeComparator instance) {
    AppInstallTimeComparator_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    return instance;
  }

  private AppLabelComparator injectAppLabelComparator(AppLabelComparator instance) {
    AppLabelComparator_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    return instance;
  }

  /**
   * Fills a SettingsHelper passed to inject(SettingsHelper). The SettingsHelper served by
   * provideSettingsHelperProvider is produced by StorageModule and is not routed through this
   * method.
   */
  private SettingsHelper injectSettingsHelper(SettingsHelper instance) {
    SettingsHelper_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private AvatarChooseDialogFragment injectAvatarChooseDialogFragment(
      AvatarChooseDialogFragment instance) {
    AvatarChooseDialogFragment_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    AvatarChooseDialogFragment_MembersInjector.injectMTelemetry(
        instance, provideTelemetryProvider.get());
    return instance;
  }

  private BlockScreen injectBlockScreen(BlockScreen instance) {
    BlockScreen_MembersInjector.injectMAppListManager(instance, provideAppListManagerProvider.get());
    return instance;
  }

  /**
   * Settings and service managers are shared singletons. NetworkUtils is requested from
   * NetworkModule anew each time a view is injected, so two views may hold different utility
   * objects.
   */
  private BlockScreenView injectBlockScreenView(BlockScreenView instance) {
    BlockScreenView_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    BlockScreenView_MembersInjector.injectMServiceManager(
        instance, provideServiceManagerProvider.get());
    BlockScreenView_MembersInjector.injectMNetworkUtils(
        instance, NetworkModule_GetNetworkUtilsFactory.proxyGetNetworkUtils(networkModule));
    return instance;
  }

  /**
   * Three shared managers; tracked apps, kids and the app list are the same instances that
   * AppLockService holds.
   */
  private FunLockScreen injectFunLockScreen(FunLockScreen instance) {
    FunLockScreen_MembersInjector.injectMTrackedAppsManager(
        instance, provideTrackedAppManagerProvider.get());
    FunLockScreen_MembersInjector.injectMKidsManager(instance, provideKidsManagerProvider.get());
    FunLockScreen_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    return instance;
  }

  /**
   * Fills an AppListManager passed to inject(AppListManager). It gets the same RealmDbHelper,
   * settings and TrackedAppsManager singletons as the rest of the graph, while the AppListManager
   * served to others comes from AppModule.
   */
  private AppListManager injectAppListManager(AppListManager instance) {
    AppListManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AppListManager_MembersInjector.injectMRealmDbHelper(
        instance, provideRealmDbHelperProvider.get());
    AppListManager_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    AppListManager_MembersInjector.injectMTrackedAppsManager(
        instance, provideTrackedAppManagerProvider.get());
    return instance;
  }

  private AppStatsCollectHelper injectAppStatsCollectHelper(AppStatsCollectHelper instance) {
    AppStatsCollectHelper_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Only the database helper is set, and it is the same RealmDbHelper passed to the KidsManager
   * factory and the other database users.
   */
  private AppStatsManager injectAppStatsManager(AppStatsManager instance) {
    AppStatsManager_MembersInjector.injectMDbHelper(instance, provideRealmDbHelperProvider.get());
    return instance;
  }

  private AuthManager injectAuthManager(AuthManager instance) {
    AuthManager_MembersInjector.injectMSettingsManagerInterface(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  private ChartBuilder injectChartBuilder(ChartBuilder instance) {
    ChartBuilder_MembersInjector.injectMAppStatsManager(
        instance, provideAppStatsManagerProvider.get());
    ChartBuilder_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * ChartBuilderNew gets only Context, while ChartBuilder also takes AppStatsManager. The chart
   * builders that screens and adapters receive come from AppModule's provideNewChartBuilder and
   * provideChartBuilder, not from these two methods.
   */
  private ChartBuilderNew injectChartBuilderNew(ChartBuilderNew instance) {
    ChartBuilderNew_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * KidStatsHolder and MainStatsHolder both pair the shared KidsManager with the shared
   * AppStatsManager.
   */
  private KidStatsHolder injectKidStatsHolder(KidStatsHolder instance) {
    KidStatsHolder_MembersInjector.injectMKidsManager(instance, provideKidsManagerProvider.get());
    KidStatsHolder_MembersInjector.injectMAppStatsManager(
        instance, provideAppStatsManagerProvider.get());
    return instance;
  }

  /**
   * Fills a KidsManager passed to inject(KidsManager). Settings, Context and Telemetry are shared,
   * while the AchievementsManager comes from a direct AppModule call during this injection.
   */
  private KidsManager injectKidsManager(KidsManager instance) {
    KidsManager_MembersInjector.injectMSettingsManagerInterface(
        instance, provideSettingsManagerProvider.get());
    KidsManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    KidsManager_MembersInjector.injectMAchievementsManager(
        instance, AppModule_ProvideAchievementsManagerFactory.proxyProvideAchievementsManager(appModule));
    KidsManager_MembersInjector.injectMTelemetry(instance, provideTelemetryProvider.get());
    return instance;
  }

  /**
   * Fills only an instance passed to inject(MainStatsHolder). Separately, each activity
   * subcomponent makes its own MainStatsHolder through ActivityModule for ProfileStatsFragment.
   */
  private MainStatsHolder injectMainStatsHolder(MainStatsHolder instance) {
    MainStatsHolder_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    MainStatsHolder_MembersInjector.injectMAppStatsManager(
        instance, provideAppStatsManagerProvider.get());
    return instance;
  }

  private RateUsShowManager injectRateUsShowManager(RateUsShowManager instance) {
    RateUsShowManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Five fields. The recommended notification manager comes from an AppModule call on each
   * injection; Context, AppListManager, KidsManager and RealmDbHelper are shared.
   */
  private RecommendedAppsManager injectRecommendedAppsManager(RecommendedAppsManager instance) {
    RecommendedAppsManager_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    RecommendedAppsManager_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    RecommendedAppsManager_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    RecommendedAppsManager_MembersInjector.injectMRealmDbHelper(
        instance, provideRealmDbHelperProvider.get());
    RecommendedAppsManager_MembersInjector.injectMNotificationManager(
        instance,
        AppModule_ProvideRecommendedNotificationManagerFactory.proxyProvideRecommendedNotificationManager(
            appModule));
    return instance;
  }

  /**
   * Links a settings implementation to StorageModule's SettingsHelper and to Context. The
   * SettingsManager interface singleton is produced by AppModule, so this step touches only the
   * instance passed in.
   */
  private SettingsManagerMainImpl injectSettingsManagerMainImpl(SettingsManagerMainImpl instance) {
    SettingsManagerMainImpl_MembersInjector.injectMSettingsHelper(
        instance, provideSettingsHelperProvider.get());
    SettingsManagerMainImpl_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private TrackedAppsManager injectTrackedAppsManager(TrackedAppsManager instance) {
    TrackedAppsManager_MembersInjector.injectMRealmDbHelper(
        instance, provideRealmDbHelperProvider.get());
    TrackedAppsManager_MembersInjector.injectMSettingsManagerInterface(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Five fields. All but mSubManager are resolved at once, so injecting a TrialManager creates the
   * SettingsHelper, settings, Telemetry and Context singletons if none of them exist yet.
   */
  private TrialManager injectTrialManager(TrialManager instance) {
    TrialManager_MembersInjector.injectMSettingsHelper(instance, provideSettingsHelperProvider.get());
    TrialManager_MembersInjector.injectMSettingsManagerInterface(
        instance, provideSettingsManagerProvider.get());
    TrialManager_MembersInjector.injectMTelemetry(instance, provideTelemetryProvider.get());
    // A Lazy over the memoized SubscriptionManager provider: nothing is built until the
    // TrialManager calls get(), and then it is the shared instance. SubscriptionManager's own
    // injection asks AppModule for a TrialManager, and this deferred side keeps TrialManager
    // injection from also building SubscriptionManager at once.
    TrialManager_MembersInjector.injectMSubManager(
        instance, DoubleCheck.lazy(provideSubscriptionManagerProvider));
    TrialManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * The database helper and Context are shared singletons, and the achievement manager is fetched
   * from AppModule each time a view model is injected.
   */
  private KidViewModel injectKidViewModel(KidViewModel instance) {
    KidViewModel_MembersInjector.injectDbHelper(instance, provideRealmDbHelperProvider.get());
    KidViewModel_MembersInjector.injectMContext(instance, provideContextProvider.get());
    KidViewModel_MembersInjector.injectMAchievementManager(
        instance, AppModule_ProvideAchievementsManagerFactory.proxyProvideAchievementsManager(appModule));
    return instance;
  }

  private PinRecoverUtil injectPinRecoverUtil(PinRecoverUtil instance) {
    PinRecoverUtil_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Context, AppListManager and settings are all shared singletons resolved eagerly during this
   * injection.
   */
  private AppInstallNotificationManager injectAppInstallNotificationManager(
      AppInstallNotificationManager instance) {
    AppInstallNotificationManager_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    AppInstallNotificationManager_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    AppInstallNotificationManager_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * KidsManager, Context and settings are shared. This same MainNotificationManager singleton is
   * what ServiceManager, AppLockService and LoginActivity receive.
   */
  private MainNotificationManager injectMainNotificationManager(MainNotificationManager instance) {
    MainNotificationManager_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    MainNotificationManager_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    MainNotificationManager_MembersInjector.injectMSettingsManagerInterface(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * The database helper, KidsManager and Context are all the shared instances.
   */
  private MainNotificationRemotePresenter injectMainNotificationRemotePresenter(
      MainNotificationRemotePresenter instance) {
    MainNotificationRemotePresenter_MembersInjector.injectDbHelper(
        instance, provideRealmDbHelperProvider.get());
    MainNotificationRemotePresenter_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    MainNotificationRemotePresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    return instance;
  }

  private NotificationKidClickReceiver injectNotificationKidClickReceiver(
      NotificationKidClickReceiver instance) {
    NotificationKidClickReceiver_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    return instance;
  }

  private RecommendedInstallNotificationManager injectRecommendedInstallNotificationManager(
      RecommendedInstallNotificationManager instance) {
    RecommendedInstallNotificationManager_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    RecommendedInstallNotificationManager_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    return instance;
  }

  private LandingNotifBuilder injectLandingNotifBuilder(LandingNotifBuilder instance) {
    LandingNotifBuilder_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * mNotificationManager is filled from AppModule's provideLandingNotifBuilder proxy on each
   * injection. Context and settings are the shared singletons.
   */
  private LandingNotifManager injectLandingNotifManager(LandingNotifManager instance) {
    LandingNotifManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    LandingNotifManager_MembersInjector.injectMNotificationManager(
        instance, AppModule_ProvideLandingNotifBuilderFactory.proxyProvideLandingNotifBuilder(appModule));
    LandingNotifManager_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Two independent AppModule calls per injection, one for the landing manager and one for the
   * builder. Whether the worker's builder is the same object the manager holds depends on
   * AppModule.
   */
  private LandingNotificationWorker injectLandingNotificationWorker(
      LandingNotificationWorker instance) {
    LandingNotificationWorker_MembersInjector.injectMNotifManager(
        instance, AppModule_ProvideLandingNotifManagerFactory.proxyProvideLandingNotifManager(appModule));
    LandingNotificationWorker_MembersInjector.injectMNotifBuilder(
        instance, AppModule_ProvideLandingNotifBuilderFactory.proxyProvideLandingNotifBuilder(appModule));
    LandingNotificationWorker_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Both fields are Lazy handles over memoized providers. Injecting the worker creates neither
   * manager, and the first get() on each yields the app-wide singleton.
   */
  private AppListUpdateWorker injectAppListUpdateWorker(AppListUpdateWorker instance) {
    AppListUpdateWorker_MembersInjector.injectMAppListManager(
        instance, DoubleCheck.lazy(provideAppListManagerProvider));
    AppListUpdateWorker_MembersInjector.injectMRecommendedAppsManager(
        instance, DoubleCheck.lazy(provideRecommendedAppsManagerProvider));
    return instance;
  }

  /**
   * The widest injection in the application component: ten fields, all shared singletons except
   * the Lazy AppListManager. Because mRecommendedAppsManager is resolved eagerly, a
   * RecommendedAppsManager exists once this method returns, while AppListManager may still be
   * unbuilt.
   */
  private AppLockService injectAppLockService(AppLockService instance) {
    AppLockService_MembersInjector.injectMDbHelper(instance, provideRealmDbHelperProvider.get());
    AppLockService_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AppLockService_MembersInjector.injectMKidsManager(instance, provideKidsManagerProvider.get());
    AppLockService_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    AppLockService_MembersInjector.injectMNotificationManager(
        instance, provideMainNotificationManagerProvider.get());
    AppLockService_MembersInjector.injectMServiceManager(
        instance, provideServiceManagerProvider.get());
    AppLockService_MembersInjector.injectMTrackedAppsManager(
        instance, provideTrackedAppManagerProvider.get());
    AppLockService_MembersInjector.injectMTelemetry(instance, provideTelemetryProvider.get());
    // Deferred with DoubleCheck.lazy. Resolving it later still returns the same memoized
    // AppListManager the other holders have.
    AppLockService_MembersInjector.injectMAppListManager(
        instance, DoubleCheck.lazy(provideAppListManagerProvider));
    AppLockService_MembersInjector.injectMRecommendedAppsManager(
        instance, provideRecommendedAppsManagerProvider.get());
    return instance;
  }

  private AutoRestartTrackingWorker injectAutoRestartTrackingWorker(
      AutoRestartTrackingWorker instance) {
    AutoRestartTrackingWorker_MembersInjector.injectMServiceManager(
        instance, provideServiceManagerProvider.get());
    AutoRestartTrackingWorker_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Four shared managers resolved eagerly. AppListManager, RecommendedAppsManager and
   * TrackedAppsManager all exist after this runs.
   */
  private AutocategoriesSetWorker injectAutocategoriesSetWorker(AutocategoriesSetWorker instance) {
    AutocategoriesSetWorker_MembersInjector.injectMAppListManager(
        instance, provideAppListManagerProvider.get());
    AutocategoriesSetWorker_MembersInjector.injectMRecommendedAppsManager(
        instance, provideRecommendedAppsManagerProvider.get());
    AutocategoriesSetWorker_MembersInjector.injectMTrackedAppsManager(
        instance, provideTrackedAppManagerProvider.get());
    AutocategoriesSetWorker_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Settings and RateUsShowManager are shared, so this worker and the screens holding
   * RateUsShowManager hold the same object.
   */
  private RateUsShowWorker injectRateUsShowWorker(RateUsShowWorker instance) {
    RateUsShowWorker_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    RateUsShowWorker_MembersInjector.injectMRateUsShowManager(
        instance, provideRateUsShowManagerProvider.get());
    return instance;
  }

  /**
   * Receives the same ServiceManager and settings singletons as AutoRestartTrackingWorker.
   */
  private RestartLockServiceReceiver injectRestartLockServiceReceiver(
      RestartLockServiceReceiver instance) {
    RestartLockServiceReceiver_MembersInjector.injectMServiceManager(
        instance, provideServiceManagerProvider.get());
    RestartLockServiceReceiver_MembersInjector.injectMSettingsManagerInterface(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  private ResumeTrackingWorker injectResumeTrackingWorker(ResumeTrackingWorker instance) {
    ResumeTrackingWorker_MembersInjector.injectMServiceManager(
        instance, provideServiceManagerProvider.get());
    return instance;
  }

  /**
   * Gets the same MainNotificationManager singleton as AppLockService and LoginActivity, together
   * with the shared Context and settings.
   */
  private ServiceManager injectServiceManager(ServiceManager instance) {
    ServiceManager_MembersInjector.injectMNotificationManager(
        instance, provideMainNotificationManagerProvider.get());
    ServiceManager_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ServiceManager_MembersInjector.injectMSettingsManager(
        instance, provideSettingsManagerProvider.get());
    return instance;
  }

  /**
   * The four sticker helpers each need only the shared KidsManager, so every sticker holds the
   * same KidsManager instance.
   */
  private CountDownTimerSticker injectCountDownTimerSticker(CountDownTimerSticker instance) {
    CountDownTimerSticker_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    return instance;
  }

  private EducationalStartSticker injectEducationalStartSticker(EducationalStartSticker instance) {
    EducationalStartSticker_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    return instance;
  }

  private FunStartSticker injectFunStartSticker(FunStartSticker instance) {
    FunStartSticker_MembersInjector.injectMKidsManager(instance, provideKidsManagerProvider.get());
    return instance;
  }

  private OneMinuteLeftSticker injectOneMinuteLeftSticker(OneMinuteLeftSticker instance) {
    OneMinuteLeftSticker_MembersInjector.injectMKidsManager(
        instance, provideKidsManagerProvider.get());
    return instance;
  }

  /**
   * Creates a new subcomponent on every call; a null ActivityModule makes its initialize throw.
   * Two calls give two separate MainStatsHolder instances, while every other injected dependency
   * stays the app-wide one.
   */
  @Override
  public ActivitySubComponent plusActivitySubComponent(ActivityModule activityModule) {
    return new ActivitySubComponentImpl(activityModule);
  }

  /**
   * Collects modules before construction. A field left null is either replaced by a module made
   * with its no-argument constructor or rejected in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private StorageModule storageModule;

    private TelemetryModule telemetryModule;

    private NetworkModule networkModule;

    private AuthModule authModule;

    private Builder() {}

    public AppComponent build() {
      // AuthModule, TelemetryModule and NetworkModule get defaults when unset. StorageModule and
      // AppModule are not defaulted and must be supplied.
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (storageModule == null) {
        // The message uses the canonical class name, for example
        // "me.talnevex.app.dagger.StorageModule must be set". StorageModule is checked before
        // AppModule, so when both are missing only StorageModule is reported.
        throw new IllegalStateException(
            StorageModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (telemetryModule == null) {
        this.telemetryModule = new TelemetryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Hands over the builder itself, and initialize puts each module reference into its
      // factories once. Setting a module on this builder afterwards does not change the built
      // component. Calling build() again creates a second component with its own singletons but
      // the same module objects.
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once with Preconditions.checkNotNull's NullPointerException, so the only
     * way to leave a module null is never to call its setter. Calling a setter twice keeps the
     * last module.
     */
    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder telemetryModule(TelemetryModule telemetryModule) {
      this.telemetryModule = Preconditions.checkNotNull(telemetryModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }

  /**
   * Per-activity graph. As a non-static inner class it reads every app-level provider and the
   * appModule, networkModule and trial factory fields of the enclosing component, so screens get
   * the same singletons as the rest of the app. Its only binding of its own is a MainStatsHolder
   * memoized once per subcomponent instance.
   */
  private final class ActivitySubComponentImpl implements ActivitySubComponent {
    /**
     * Assigned in initialize, and the only provider scoped to this subcomponent rather than to the
     * whole app.
     */
    private Provider<MainStatsHolder> provideMainStatsHolderProvider;

    /**
     * Stored after its null check, and used only to build the MainStatsHolder factory.
     */
    private ActivityModule activityModule;

    /**
     * initialize runs here, so provideMainStatsHolderProvider is set before any inject method on
     * this instance can be called.
     */
    private ActivitySubComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    /**
     * Both fields come from the enclosing component's memoized providers, so the fragment's
     * SubscriptionManager is the one also held by TrialManager's Lazy once resolved.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutFragment_MembersInjector.injectMSubsManager(
          instance, DaggerAppComponent.this.provideSubscriptionManagerProvider.get());
      AboutFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      return instance;
    }

    /**
     * mTrackedListManager receives the shared TrackedAppsManager, the same object
     * ApplicationsLandingFragment gets in its field of the same name.
     */
    private ApplicationsFragment injectApplicationsFragment(ApplicationsFragment instance) {
      ApplicationsFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      ApplicationsFragment_MembersInjector.injectMTrackedListManager(
          instance, DaggerAppComponent.this.provideTrackedAppManagerProvider.get());
      return instance;
    }

    private BalanceFragment injectBalanceFragment(BalanceFragment instance) {
      BalanceFragment_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BalanceFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      return instance;
    }

    private EducationalInstalledFragment injectEducationalInstalledFragment(
        EducationalInstalledFragment instance) {
      EducationalInstalledFragment_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      return instance;
    }

    /**
     * Combines three scopes. AppStatsManager is app-wide, MainStatsHolder is shared only within
     * this subcomponent, and the chart builder is whatever AppModule's provideNewChartBuilder
     * returns on this call.
     */
    private ProfileStatsFragment injectProfileStatsFragment(ProfileStatsFragment instance) {
      ProfileStatsFragment_MembersInjector.injectMAppStatsManager(
          instance, DaggerAppComponent.this.provideAppStatsManagerProvider.get());
      ProfileStatsFragment_MembersInjector.injectMMainStatsHolder(
          instance, provideMainStatsHolderProvider.get());
      // appModule resolves to the enclosing component's field, so this is a direct module call and
      // no provider caches the result.
      ProfileStatsFragment_MembersInjector.injectMChartBuilder(
          instance, AppModule_ProvideNewChartBuilderFactory.proxyProvideNewChartBuilder(appModule));
      return instance;
    }

    private RecommendedFragment injectRecommendedFragment(RecommendedFragment instance) {
      RecommendedFragment_MembersInjector.injectMRecommendedAppsManager(
          instance, DaggerAppComponent.this.provideRecommendedAppsManagerProvider.get());
      return instance;
    }

    /**
     * Five app-wide singletons; nothing here is fetched from a module directly.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      SettingsFragment_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      SettingsFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      SettingsFragment_MembersInjector.injectMTrackedAppsManager(
          instance, DaggerAppComponent.this.provideTrackedAppManagerProvider.get());
      SettingsFragment_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      return instance;
    }

    /**
     * Five shared singletons. The remote config and subscription manager are the same instances
     * MainActivity and the permissions screen receive.
     */
    private ApplicationsLandingFragment injectApplicationsLandingFragment(
        ApplicationsLandingFragment instance) {
      ApplicationsLandingFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      ApplicationsLandingFragment_MembersInjector.injectMTrackedListManager(
          instance, DaggerAppComponent.this.provideTrackedAppManagerProvider.get());
      ApplicationsLandingFragment_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      ApplicationsLandingFragment_MembersInjector.injectMSubsManager(
          instance, DaggerAppComponent.this.provideSubscriptionManagerProvider.get());
      ApplicationsLandingFragment_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      return instance;
    }

    private EmailFragment injectEmailFragment(EmailFragment instance) {
      EmailFragment_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      EmailFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      return instance;
    }

    private KidsFragment injectKidsFragment(KidsFragment instance) {
      KidsFragment_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      KidsFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      return instance;
    }

    /**
     * Telemetry, settings, subscription manager and remote config, all from the enclosing
     * component's memoized providers.
     */
    private PermissionsFragment injectPermissionsFragment(PermissionsFragment instance) {
      PermissionsFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      PermissionsFragment_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      PermissionsFragment_MembersInjector.injectMSubsManager(
          instance, DaggerAppComponent.this.provideSubscriptionManagerProvider.get());
      PermissionsFragment_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      return instance;
    }

    private PinFragment injectPinFragment(PinFragment instance) {
      PinFragment_MembersInjector.injectMSettingsManagerInterface(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      PinFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      return instance;
    }

    /**
     * Six fields from three kinds of source: shared providers for settings, subscription manager,
     * telemetry and remote config, a direct AppModule call for the subscription helper, and a Lazy
     * for the trial manager.
     */
    private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
      SubscriptionFragment_MembersInjector.injectMSettingsManagerInterface(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      SubscriptionFragment_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      SubscriptionFragment_MembersInjector.injectMSubsManager(
          instance, DaggerAppComponent.this.provideSubscriptionManagerProvider.get());
      // The Lazy wraps the unscoped trial factory, so nothing is built during injection. The first
      // get() calls AppModule once, and later calls on the same Lazy return that object. Another
      // fragment injection creates a new Lazy and so makes its own module call.
      SubscriptionFragment_MembersInjector.injectMTrialManagerRef(
          instance, DoubleCheck.lazy(privideTrialManagerProvider));
      SubscriptionFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      SubscriptionFragment_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      return instance;
    }

    private WellcomeFragment injectWellcomeFragment(WellcomeFragment instance) {
      WellcomeFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      WellcomeFragment_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      return instance;
    }

    /**
     * AppRecyclerAdapter and AppsSortedListAdapter receive the same six shared singletons, so
     * state changed through one adapter's managers is held by the same objects the other adapter
     * reads.
     */
    private AppRecyclerAdapter injectAppRecyclerAdapter(AppRecyclerAdapter instance) {
      AppRecyclerAdapter_MembersInjector.injectMTrackedAppsManager(
          instance, DaggerAppComponent.this.provideTrackedAppManagerProvider.get());
      AppRecyclerAdapter_MembersInjector.injectMContext(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AppRecyclerAdapter_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      AppRecyclerAdapter_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      AppRecyclerAdapter_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      AppRecyclerAdapter_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      return instance;
    }

    private AppsSortedListAdapter injectAppsSortedListAdapter(AppsSortedListAdapter instance) {
      AppsSortedListAdapter_MembersInjector.injectMTrackedAppsManager(
          instance, DaggerAppComponent.this.provideTrackedAppManagerProvider.get());
      AppsSortedListAdapter_MembersInjector.injectMContext(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      AppsSortedListAdapter_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      AppsSortedListAdapter_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      AppsSortedListAdapter_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      AppsSortedListAdapter_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      return instance;
    }

    private CalendarPagerAdapter injectCalendarPagerAdapter(CalendarPagerAdapter instance) {
      CalendarPagerAdapter_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      return instance;
    }

    /**
     * Six shared singletons, including RecommendedAppsManager and KidsManager. mApListManager gets
     * the same AppListManager as every other adapter.
     */
    private InstalledAppsAdapter injectInstalledAppsAdapter(InstalledAppsAdapter instance) {
      InstalledAppsAdapter_MembersInjector.injectMApListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      InstalledAppsAdapter_MembersInjector.injectMTrackedManager(
          instance, DaggerAppComponent.this.provideTrackedAppManagerProvider.get());
      InstalledAppsAdapter_MembersInjector.injectMContext(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      InstalledAppsAdapter_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      InstalledAppsAdapter_MembersInjector.injectMRecommendedManager(
          instance, DaggerAppComponent.this.provideRecommendedAppsManagerProvider.get());
      InstalledAppsAdapter_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      return instance;
    }

    /**
     * The largest set among the adapters: nine fields. Only the chart builder bypasses the shared
     * providers, coming from AppModule's provideChartBuilder, whereas ProfileStatsFragment gets
     * provideNewChartBuilder.
     */
    private KidsCardsRecyclerAdapter injectKidsCardsRecyclerAdapter(
        KidsCardsRecyclerAdapter instance) {
      KidsCardsRecyclerAdapter_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      KidsCardsRecyclerAdapter_MembersInjector.injectMContext(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      KidsCardsRecyclerAdapter_MembersInjector.injectMAppStatsManager(
          instance, DaggerAppComponent.this.provideAppStatsManagerProvider.get());
      KidsCardsRecyclerAdapter_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      KidsCardsRecyclerAdapter_MembersInjector.injectMChartBuilder(
          instance, AppModule_ProvideChartBuilderFactory.proxyProvideChartBuilder(appModule));
      KidsCardsRecyclerAdapter_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      KidsCardsRecyclerAdapter_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      KidsCardsRecyclerAdapter_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      KidsCardsRecyclerAdapter_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      return instance;
    }

    /**
     * Six app-wide singletons and no module calls, so the toolbar shares service, settings and
     * subscription state objects with MainActivity.
     */
    private MainToolbarManger injectMainToolbarManger(MainToolbarManger instance) {
      MainToolbarManger_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      MainToolbarManger_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      MainToolbarManger_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      MainToolbarManger_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      MainToolbarManger_MembersInjector.injectMSubsManager(
          instance, DaggerAppComponent.this.provideSubscriptionManagerProvider.get());
      MainToolbarManger_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      return instance;
    }

    private RecommRecyclerAdapter injectRecommRecyclerAdapter(RecommRecyclerAdapter instance) {
      RecommRecyclerAdapter_MembersInjector.injectMRecommendedAppsManager(
          instance, DaggerAppComponent.this.provideRecommendedAppsManagerProvider.get());
      RecommRecyclerAdapter_MembersInjector.injectMContext(
          instance, DaggerAppComponent.this.provideContextProvider.get());
      RecommRecyclerAdapter_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      return instance;
    }

    /**
     * Three shared singletons; the two fields without the m prefix are filled the same way as the
     * others.
     */
    private DescriptionViewModel injectDescriptionViewModel(DescriptionViewModel instance) {
      DescriptionViewModel_MembersInjector.injectSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      DescriptionViewModel_MembersInjector.injectAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      DescriptionViewModel_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      return instance;
    }

    /**
     * EditCoinsFragment and EditProfileFragment receive the same three shared singletons:
     * KidsManager, settings and Telemetry.
     */
    private EditCoinsFragment injectEditCoinsFragment(EditCoinsFragment instance) {
      EditCoinsFragment_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      EditCoinsFragment_MembersInjector.injectMSettingsManagerInterface(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      EditCoinsFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      return instance;
    }

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      EditProfileFragment_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      EditProfileFragment_MembersInjector.injectMSettingsManagerInterface(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      EditProfileFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      return instance;
    }

    /**
     * Nine app-wide singletons and no module calls. The first injection of this fragment can be
     * what creates any of them that were not requested before.
     */
    private MainKidsListFragment injectMainKidsListFragment(MainKidsListFragment instance) {
      MainKidsListFragment_MembersInjector.injectDbHelper(
          instance, DaggerAppComponent.this.provideRealmDbHelperProvider.get());
      MainKidsListFragment_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      MainKidsListFragment_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      MainKidsListFragment_MembersInjector.injectMStatsManager(
          instance, DaggerAppComponent.this.provideAppStatsManagerProvider.get());
      MainKidsListFragment_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      MainKidsListFragment_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      MainKidsListFragment_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      MainKidsListFragment_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      MainKidsListFragment_MembersInjector.injectMRateUsShowManager(
          instance, DaggerAppComponent.this.provideRateUsShowManagerProvider.get());
      return instance;
    }

    /**
     * Fills the BaseActivity members first, then TrackingSwitchActivity's own. Both levels receive
     * settings and service managers, and because those providers are memoized, the fields at both
     * levels point to the same objects.
     */
    private TrackingSwitchActivity injectTrackingSwitchActivity(TrackingSwitchActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      TrackingSwitchActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      TrackingSwitchActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      TrackingSwitchActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      return instance;
    }

    /**
     * Fourteen assignments: five BaseActivity members, then nine of MainActivity's own. Settings,
     * service manager and telemetry are written at both levels from the same singletons, while the
     * subscription helper and trial manager come from fresh AppModule calls made during this
     * injection.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      MainActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      MainActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      MainActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      MainActivity_MembersInjector.injectMSubsManager(
          instance, DaggerAppComponent.this.provideSubscriptionManagerProvider.get());
      MainActivity_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      // A direct proxy call, not the Lazy used by SubscriptionFragment. The trial manager here and
      // the one there are the same object only if AppModule returns the same instance.
      MainActivity_MembersInjector.injectMTrialManager(
          instance, AppModule_PrivideTrialManagerFactory.proxyPrivideTrialManager(appModule));
      MainActivity_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      MainActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      MainActivity_MembersInjector.injectMRateUsShowManager(
          instance, DaggerAppComponent.this.provideRateUsShowManagerProvider.get());
      return instance;
    }

    /**
     * Three levels, in the order BaseActivity, BaseAdminActivity, ProfileActivity. AuthManager is
     * written twice from the same singleton, and ProfileActivity adds the database helper,
     * KidsManager and AppStatsManager.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      BaseAdminActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      ProfileActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      ProfileActivity_MembersInjector.injectMDbHelper(
          instance, DaggerAppComponent.this.provideRealmDbHelperProvider.get());
      ProfileActivity_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      ProfileActivity_MembersInjector.injectMStatsManager(
          instance, DaggerAppComponent.this.provideAppStatsManagerProvider.get());
      return instance;
    }

    /**
     * EducAppsActivity and FunAppsActivity each add only the shared KidsManager to the five
     * BaseActivity members.
     */
    private EducAppsActivity injectEducAppsActivity(EducAppsActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      EducAppsActivity_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      return instance;
    }

    private FunAppsActivity injectFunAppsActivity(FunAppsActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      FunAppsActivity_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      return instance;
    }

    /**
     * Writes only the five BaseActivity members; InstalledAppsBaseActivity adds no members of its
     * own in this graph.
     */
    private InstalledAppsBaseActivity injectInstalledAppsBaseActivity(
        InstalledAppsBaseActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      return instance;
    }

    /**
     * Sets only BaseAdminWoPermissionsActivity's AuthManager and the two RecommendedActivity
     * fields. None of the BaseActivity members are written by this method.
     */
    private RecommendedActivity injectRecommendedActivity(RecommendedActivity instance) {
      BaseAdminWoPermissionsActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      RecommendedActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      RecommendedActivity_MembersInjector.injectMRecommendedAppsManager(
          instance, DaggerAppComponent.this.provideRecommendedAppsManagerProvider.get());
      return instance;
    }

    /**
     * Only settings and remote config; no BaseActivity members are written here.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      StartActivity_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      return instance;
    }

    /**
     * The landing notification manager comes from an AppModule call on each injection. Telemetry,
     * remote config, KidsManager and settings are shared.
     */
    private LandingActivity injectLandingActivity(LandingActivity instance) {
      LandingActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      LandingActivity_MembersInjector.injectMRemoteConfig(
          instance, DaggerAppComponent.this.provideRemoteConfigHelperProvider.get());
      LandingActivity_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      LandingActivity_MembersInjector.injectMLandingNotifManager(
          instance,
          AppModule_ProvideLandingNotifManagerFactory.proxyProvideLandingNotifManager(appModule));
      LandingActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      return instance;
    }

    /**
     * Seven fields; only NetworkUtils bypasses the shared providers. It comes from the enclosing
     * component's networkModule, as in BlockScreenView.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      LoginActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      LoginActivity_MembersInjector.injectMNotificationManager(
          instance, DaggerAppComponent.this.provideMainNotificationManagerProvider.get());
      LoginActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      LoginActivity_MembersInjector.injectMKidsManager(
          instance, DaggerAppComponent.this.provideKidsManagerProvider.get());
      LoginActivity_MembersInjector.injectMNetworkUtils(
          instance, NetworkModule_GetNetworkUtilsFactory.proxyGetNetworkUtils(networkModule));
      LoginActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      return instance;
    }

    /**
     * SubscriptionActivity receives only the five BaseActivity members, the same set
     * InstalledAppsBaseActivity gets.
     */
    private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      return instance;
    }

    /**
     * Five BaseActivity members, then ParentActivity's AuthManager and settings. The settings
     * singleton therefore lands in both its BaseActivity field and its own
     * mSettingsManagerInterface.
     */
    private ParentActivity injectParentActivity(ParentActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      ParentActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      ParentActivity_MembersInjector.injectMSettingsManagerInterface(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      return instance;
    }

    /**
     * These five members open each BaseActivity-level helper in this subcomponent. The
     * subscription helper is the one among them fetched from AppModule directly each time.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      return instance;
    }

    /**
     * The five BaseActivity members followed by BaseAdminActivity's AuthManager, as in the first
     * two stages of the ProfileActivity helper.
     */
    private BaseAdminActivity injectBaseAdminActivity(BaseAdminActivity instance) {
      BaseActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerAppComponent.this.provideSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMTelemetry(
          instance, DaggerAppComponent.this.provideTelemetryProvider.get());
      BaseActivity_MembersInjector.injectMAppListManager(
          instance, DaggerAppComponent.this.provideAppListManagerProvider.get());
      BaseActivity_MembersInjector.injectMSubsHelper(
          instance,
          AppModule_ProvideSubscriptionHelperFactory.proxyProvideSubscriptionHelper(appModule));
      BaseActivity_MembersInjector.injectMServiceManager(
          instance, DaggerAppComponent.this.provideServiceManagerProvider.get());
      BaseAdminActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the AuthManager; this is the same first step the RecommendedActivity helper
     * performs.
     */
    private BaseAdminWoPermissionsActivity injectBaseAdminWoPermissionsActivity(
        BaseAdminWoPermissionsActivity instance) {
      BaseAdminWoPermissionsActivity_MembersInjector.injectMAuthManager(
          instance, DaggerAppComponent.this.provideAuthManagerProvider.get());
      return instance;
    }

    /**
     * Runs from the constructor, before any inject method of this subcomponent can be called, so
     * provideMainStatsHolderProvider is never read while still null.
     */
    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      // DoubleCheck scopes MainStatsHolder to this subcomponent. Every ProfileStatsFragment
      // injected through the same instance shares one holder, while another subcomponent's
      // fragments get their own.
      this.provideMainStatsHolderProvider =
          DoubleCheck.provider(ActivityModule_ProvideMainStatsHolderFactory.create(activityModule));
    }

    /**
     * The overloads below only forward. The target must already be constructed, since injection
     * writes fields and never creates the object.
     */
    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }

    @Override
    public void inject(ApplicationsFragment applicationsFragment) {
      injectApplicationsFragment(applicationsFragment);
    }

    @Override
    public void inject(BalanceFragment balanceFragment) {
      injectBalanceFragment(balanceFragment);
    }

    @Override
    public void inject(EducationalInstalledFragment educationalInstalledFragment) {
      injectEducationalInstalledFragment(educationalInstalledFragment);
    }

    @Override
    public void inject(ProfileStatsFragment profileStatsFragment) {
      injectProfileStatsFragment(profileStatsFragment);
    }

    @Override
    public void inject(RecommendedFragment recommendedFragment) {
      injectRecommendedFragment(recommendedFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(ApplicationsLandingFragment applicationsLandingFragment) {
      injectApplicationsLandingFragment(applicationsLandingFragment);
    }

    @Override
    public void inject(EmailFragment emailFragment) {
      injectEmailFragment(emailFragment);
    }

    @Override
    public void inject(KidsFragment kidsFragment) {
      injectKidsFragment(kidsFragment);
    }

    @Override
    public void inject(PermissionsFragment permissionsFragment) {
      injectPermissionsFragment(permissionsFragment);
    }

    @Override
    public void inject(PinFragment pinFragment) {
      injectPinFragment(pinFragment);
    }

    @Override
    public void inject(SubscriptionFragment subscriptionFragment) {
      injectSubscriptionFragment(subscriptionFragment);
    }

    @Override
    public void inject(WellcomeFragment wellcomeFragment) {
      injectWellcomeFragment(wellcomeFragment);
    }

    @Override
    public void inject(AppRecyclerAdapter appRecyclerAdapter) {
      injectAppRecyclerAdapter(appRecyclerAdapter);
    }

    @Override
    public void inject(AppsSortedListAdapter appsSortedListAdapter) {
      injectAppsSortedListAdapter(appsSortedListAdapter);
    }

    @Override
    public void inject(CalendarPagerAdapter calendarPagerAdapter) {
      injectCalendarPagerAdapter(calendarPagerAdapter);
    }

    @Override
    public void inject(InstalledAppsAdapter installedAppsAdapter) {
      injectInstalledAppsAdapter(installedAppsAdapter);
    }

    @Override
    public void inject(KidsCardsRecyclerAdapter adapter) {
      injectKidsCardsRecyclerAdapter(adapter);
    }

    @Override
    public void inject(MainToolbarManger mainToolbarManger) {
      injectMainToolbarManger(mainToolbarManger);
    }

    @Override
    public void inject(RecommRecyclerAdapter recommRecyclerAdapter) {
      injectRecommRecyclerAdapter(recommRecyclerAdapter);
    }

    @Override
    public void inject(DescriptionViewModel descriptionViewModel) {
      injectDescriptionViewModel(descriptionViewModel);
    }

    // The landing fragments below have no injectable members.
    @Override
    public void inject(BlockFragment blockFragment) {}

    @Override
    public void inject(EducationalFragment educationalFragment) {}

    @Override
    public void inject(FunFragment funFragment) {}

    @Override
    public void inject(EditCoinsFragment editCoinsFragment) {
      injectEditCoinsFragment(editCoinsFragment);
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
      injectEditProfileFragment(editProfileFragment);
    }

    @Override
    public void inject(MainKidsListFragment mainKidsListFragment) {
      injectMainKidsListFragment(mainKidsListFragment);
    }

    @Override
    public void inject(TrackingSwitchActivity trackingSwitchActivity) {
      injectTrackingSwitchActivity(trackingSwitchActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(EducAppsActivity educAppsActivity) {
      injectEducAppsActivity(educAppsActivity);
    }

    @Override
    public void inject(FunAppsActivity funAppsActivity) {
      injectFunAppsActivity(funAppsActivity);
    }

    @Override
    public void inject(InstalledAppsBaseActivity installedAppsBaseActivity) {
      injectInstalledAppsBaseActivity(installedAppsBaseActivity);
    }

    @Override
    public void inject(RecommendedActivity recommendedActivity) {
      injectRecommendedActivity(recommendedActivity);
    }

    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(LandingActivity landingActivity) {
      injectLandingActivity(landingActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(SubscriptionActivity subscriptionActivity) {
      injectSubscriptionActivity(subscriptionActivity);
    }

    @Override
    public void inject(ParentActivity parentActivity) {
      injectParentActivity(parentActivity);
    }

    /**
     * Chosen when the argument's static type is BaseActivity. A MainActivity passed through a
     * BaseActivity reference would get only these five base members, not its own nine.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseAdminActivity baseAdminActivity) {
      injectBaseAdminActivity(baseAdminActivity);
    }

    @Override
    public void inject(BaseAdminWoPermissionsActivity baseAdminWoPermissionsActivity) {
      injectBaseAdminWoPermissionsActivity(baseAdminWoPermissionsActivity);
    }
  }
}
