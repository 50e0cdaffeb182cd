/*
 * Assigns the five protected injected fields of BaseActivity from providers. injectMembers pulls
 * one value from each, in the order settings, telemetry, app list, subscription helper, service
 * manager. The public static setters are reused by the injectors of subclasses such as
 * BaseAdminActivity, EducAppsActivity and FunAppsActivity, which call all five before setting
 * their own fields. A new BaseActivity field therefore needs a setter here and a call in each of
 * those injectors.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  /**
   * Providers are only stored; nothing is fetched until injectMembers runs.
   */
  public BaseActivity_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    return new BaseActivity_MembersInjector(
        mSettingsManagerProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mSubsHelperProvider,
        mServiceManagerProvider);
  }

  /**
   * Each call replaces all five fields with fresh values from the providers.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMSubsHelper(instance, mSubsHelperProvider.get());
    injectMServiceManager(instance, mServiceManagerProvider.get());
  }

  public static void injectMSettingsManager(
      BaseActivity instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMTelemetry(BaseActivity instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMAppListManager(BaseActivity instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMSubsHelper(BaseActivity instance, SubscriptionHelper mSubsHelper) {
    instance.mSubsHelper = mSubsHelper;
  }

  /**
   * A null service manager is accepted; blurActivity then passes false for the tracking state, as
   * if nothing were being tracked.
   */
  public static void injectMServiceManager(BaseActivity instance, ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }
}
