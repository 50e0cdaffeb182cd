/*
 * Dagger MembersInjector for AppLockService: it holds one Provider per @Inject field and, in
 * injectMembers, copies a value from each into the service. Nine of the ten dependencies are
 * fetched immediately with get(); only AppListManager is handed over as a Lazy, so it is not
 * resolved until the service first asks for it. The static per-field setters write the fields
 * directly, so those fields must not be private and must be reachable from this package.
 */
package me.talnevex.app.service;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.notification.MainNotificationManager;
import me.talnevex.app.telemetry.Telemetry;

/**
 * Holds nothing but the providers, so one instance can inject any number of services.
 */
public final class AppLockService_MembersInjector implements MembersInjector<AppLockService> {
  private final Provider<RealmDbHelper> mDbHelperProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<MainNotificationManager> mNotificationManagerProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<TrackedAppsManager> mTrackedAppsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  /**
   * The only provider consumed lazily; the field it fills is a Lazy<AppListManager>, not the
   * manager itself.
   */
  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public AppLockService_MembersInjector(
      Provider<RealmDbHelper> mDbHelperProvider,
      Provider<Context> mContextProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<MainNotificationManager> mNotificationManagerProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    this.mDbHelperProvider = mDbHelperProvider;
    this.mContextProvider = mContextProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mTrackedAppsManagerProvider = mTrackedAppsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mRecommendedAppsManagerProvider = mRecommendedAppsManagerProvider;
  }

  /**
   * Same as calling the constructor, but returns the instance as a MembersInjector.
   */
  public static MembersInjector<AppLockService> create(
      Provider<RealmDbHelper> mDbHelperProvider,
      Provider<Context> mContextProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<MainNotificationManager> mNotificationManagerProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    return new AppLockService_MembersInjector(
        mDbHelperProvider,
        mContextProvider,
        mKidsManagerProvider,
        mSettingsManagerProvider,
        mNotificationManagerProvider,
        mServiceManagerProvider,
        mTrackedAppsManagerProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mRecommendedAppsManagerProvider);
  }

  @Override
  public void injectMembers(AppLockService instance) {
    // Each get() runs at injection time in this order; whether it returns a shared or a fresh
    // object depends on how the provider is scoped, and an exception from any provider stops the
    // remaining fields from being set.
    injectMDbHelper(instance, mDbHelperProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMTrackedAppsManager(instance, mTrackedAppsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy resolves AppListManager
    // and later calls return that same instance; a new Lazy is made per injectMembers call.
    injectMAppListManager(instance, DoubleCheck.lazy(mAppListManagerProvider));
    // Unlike AppListManager, RecommendedAppsManager is resolved eagerly here.
    injectMRecommendedAppsManager(instance, mRecommendedAppsManagerProvider.get());
  }

  /**
   * The setters can also be called alone to set a single field without resolving the other
   * providers.
   */
  public static void injectMAppListManager(
      AppLockService instance, Lazy<AppListManager> mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMContext(AppLockService instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Each setter only assigns and does no null check, so whatever the provider returned ends up in
   * the field as is.
   */
  public static void injectMDbHelper(AppLockService instance, RealmDbHelper mDbHelper) {
    instance.mDbHelper = mDbHelper;
  }

  public static void injectMKidsManager(AppLockService instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMNotificationManager(
      AppLockService instance, MainNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMRecommendedAppsManager(
      AppLockService instance, RecommendedAppsManager mRecommendedAppsManager) {
    instance.mRecommendedAppsManager = mRecommendedAppsManager;
  }

  public static void injectMServiceManager(
      AppLockService instance, ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMSettingsManager(
      AppLockService instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMTelemetry(AppLockService instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMTrackedAppsManager(
      AppLockService instance, TrackedAppsManager mTrackedAppsManager) {
    instance.mTrackedAppsManager = mTrackedAppsManager;
  }
}
