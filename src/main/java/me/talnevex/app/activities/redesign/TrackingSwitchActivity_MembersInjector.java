/*
 * Injects dependencies into a TrackingSwitchActivity from six providers. injectMembers fills the
 * inherited base-activity fields first, through BaseActivity_MembersInjector, and then sets this
 * activity's own auth, service and settings fields. The service-manager and settings-manager
 * providers are read twice, once for each level. So the base-class field and the activity's own
 * field get the same object only if that provider returns the same instance on each get().
 */
package me.talnevex.app.activities.redesign;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.activities.BaseActivity_MembersInjector;
import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

/**
 * Keeps one provider per injected dependency, in the same order as the constructor and create()
 * take them.
 */
public final class TrackingSwitchActivity_MembersInjector implements MembersInjector<TrackingSwitchActivity> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  public TrackingSwitchActivity_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  /**
   * Static factory that builds the injector from the same six providers the constructor takes.
   */
  public static MembersInjector<TrackingSwitchActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    return new TrackingSwitchActivity_MembersInjector(
        mSettingsManagerProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mSubsHelperProvider,
        mServiceManagerProvider,
        mAuthManagerProvider);
  }

  /**
   * Static setters like this one let a caller assign a single field from a value it already has,
   * with no provider needed.
   */
  public static void injectMAuthManager(
      TrackingSwitchActivity instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMServiceManager(
      TrackingSwitchActivity instance, ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMSettingsManager(
      TrackingSwitchActivity instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  @Override
  public void injectMembers(TrackingSwitchActivity instance) {
    // Base-class fields are filled first, so the activity's own fields are assigned last.
    BaseActivity_MembersInjector.injectMSettingsManager(instance, mSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectMTelemetry(instance, mTelemetryProvider.get());
    BaseActivity_MembersInjector.injectMAppListManager(instance, mAppListManagerProvider.get());
    BaseActivity_MembersInjector.injectMSubsHelper(instance, mSubsHelperProvider.get());
    BaseActivity_MembersInjector.injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    // A second get() call here, separate from the one made for the base class above.
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }
}
