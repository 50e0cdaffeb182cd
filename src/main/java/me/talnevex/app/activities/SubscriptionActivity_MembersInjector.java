/*
 * Fills the five dependencies of a SubscriptionActivity by taking one value from each stored
 * Provider and passing it to the matching static injector of BaseActivity_MembersInjector. The
 * providers are kept from construction, directly or through create, and are read only when
 * injectMembers runs, so each injection asks every provider again.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  public SubscriptionActivity_MembersInjector(Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider, Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; it adds no
   * checks, so a null provider only shows up when injectMembers calls get on it.
   */
  public static MembersInjector<SubscriptionActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider, Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    return new SubscriptionActivity_MembersInjector(mSettingsManagerProvider, mTelemetryProvider,
        mAppListManagerProvider, mSubsHelperProvider, mServiceManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // Values are taken in a fixed order: settings, telemetry, app list, subscriptions, service. If
    // one get call throws, the fields after it are left unset.
    BaseActivity_MembersInjector.injectMSettingsManager(instance, mSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectMTelemetry(instance, mTelemetryProvider.get());
    BaseActivity_MembersInjector.injectMAppListManager(instance, mAppListManagerProvider.get());
    BaseActivity_MembersInjector.injectMSubsHelper(instance, mSubsHelperProvider.get());
    BaseActivity_MembersInjector.injectMServiceManager(instance, mServiceManagerProvider.get());
  }
}
