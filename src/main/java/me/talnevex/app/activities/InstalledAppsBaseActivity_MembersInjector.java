/*
 * Fills the five injected dependencies of an InstalledAppsBaseActivity from Dagger providers. The
 * static create factory and the constructor only store the providers. Nothing is read until
 * injectMembers runs. The field writes are not done here: each one is delegated to a static inject
 * method of BaseActivity_MembersInjector, so these fields are set by the same code that injects
 * them into a BaseActivity.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

public final class InstalledAppsBaseActivity_MembersInjector implements MembersInjector<InstalledAppsBaseActivity> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  /**
   * Only stores the providers and asks none of them for a value, so building the injector never
   * creates a dependency.
   */
  public InstalledAppsBaseActivity_MembersInjector(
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

  /**
   * Static factory with the same parameter order as the constructor; callers must keep the
   * argument order in step with it.
   */
  public static MembersInjector<InstalledAppsBaseActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    return new InstalledAppsBaseActivity_MembersInjector(
        mSettingsManagerProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mSubsHelperProvider,
        mServiceManagerProvider);
  }

  @Override
  public void injectMembers(InstalledAppsBaseActivity instance) {
    BaseActivity_MembersInjector.injectMSettingsManager(instance, mSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectMTelemetry(instance, mTelemetryProvider.get());
    BaseActivity_MembersInjector.injectMAppListManager(instance, mAppListManagerProvider.get());
    BaseActivity_MembersInjector.injectMSubsHelper(instance, mSubsHelperProvider.get());
    BaseActivity_MembersInjector.injectMServiceManager(instance, mServiceManagerProvider.get());
  }
}
