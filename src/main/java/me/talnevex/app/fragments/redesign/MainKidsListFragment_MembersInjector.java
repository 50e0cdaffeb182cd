/*
 * Sets the nine @Inject fields of MainKidsListFragment from Dagger providers. create builds an
 * injector holding one provider per dependency. injectMembers calls get() on each provider in a
 * fixed order and hands each result to a static setter. Those setters can also be called one at a
 * time to set a single field. The fields have package access, so this class must stay in the
 * fragment's package.
 */
package me.talnevex.app.fragments.redesign;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

/**
 * The fragment's onCreate reaches this through the ActivitySub component's inject call.
 */
public final class MainKidsListFragment_MembersInjector implements MembersInjector<MainKidsListFragment> {
  private final Provider<RealmDbHelper> dbHelperProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<AppStatsManager> mStatsManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<RateUsShowManager> mRateUsShowManagerProvider;

  /**
   * Holds the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public MainKidsListFragment_MembersInjector(
      Provider<RealmDbHelper> dbHelperProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppStatsManager> mStatsManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RateUsShowManager> mRateUsShowManagerProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mStatsManagerProvider = mStatsManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mRateUsShowManagerProvider = mRateUsShowManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Swapping two providers of
   * different types would not compile, but the order must still match the constructor.
   */
  public static MembersInjector<MainKidsListFragment> create(
      Provider<RealmDbHelper> dbHelperProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppStatsManager> mStatsManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RateUsShowManager> mRateUsShowManagerProvider) {
    return new MainKidsListFragment_MembersInjector(dbHelperProvider,
        mAuthManagerProvider,
        mKidsManagerProvider,
        mStatsManagerProvider,
        mSettingsManagerProvider,
        mServiceManagerProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mRateUsShowManagerProvider);
  }

  @Override
  public void injectMembers(MainKidsListFragment instance) {
    injectDbHelper(instance, dbHelperProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMStatsManager(instance, mStatsManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMRateUsShowManager(instance, mRateUsShowManagerProvider.get());
  }

  /**
   * Assigns the field directly, overwriting any earlier value.
   */
  public static void injectDbHelper(MainKidsListFragment instance, RealmDbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectMAuthManager(MainKidsListFragment instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMKidsManager(MainKidsListFragment instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMStatsManager(MainKidsListFragment instance, AppStatsManager mStatsManager) {
    instance.mStatsManager = mStatsManager;
  }

  public static void injectMSettingsManager(MainKidsListFragment instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMServiceManager(MainKidsListFragment instance, ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMTelemetry(MainKidsListFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMAppListManager(MainKidsListFragment instance,
      AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMRateUsShowManager(MainKidsListFragment instance,
      RateUsShowManager mRateUsShowManager) {
    instance.mRateUsShowManager = mRateUsShowManager;
  }
}
