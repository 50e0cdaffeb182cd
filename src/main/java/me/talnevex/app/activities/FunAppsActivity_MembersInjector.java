/*
 * Sets FunAppsActivity's six injected fields: the five inherited from BaseActivity through that
 * class's static setters, then the kids manager. FunAppsActivity injects itself during onCreate
 * and reads the kids manager right away to choose the kid, so this injection must complete before
 * that read. No setter of InstalledAppsBaseActivity is called because that class has no injected
 * fields of its own.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

public final class FunAppsActivity_MembersInjector implements MembersInjector<FunAppsActivity> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public FunAppsActivity_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<KidsManager> mKidsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
  }

  public static MembersInjector<FunAppsActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<KidsManager> mKidsManagerProvider) {
    return new FunAppsActivity_MembersInjector(
        mSettingsManagerProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mSubsHelperProvider,
        mServiceManagerProvider,
        mKidsManagerProvider);
  }

  /**
   * Inherited fields go first, in BaseActivity's field order, then the subclass field; each
   * provider is asked exactly once per call.
   */
  @Override
  public void injectMembers(FunAppsActivity instance) {
    BaseActivity_MembersInjector.injectMSettingsManager(instance, mSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectMTelemetry(instance, mTelemetryProvider.get());
    BaseActivity_MembersInjector.injectMAppListManager(instance, mAppListManagerProvider.get());
    BaseActivity_MembersInjector.injectMSubsHelper(instance, mSubsHelperProvider.get());
    BaseActivity_MembersInjector.injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
  }

  /**
   * Writes the package-private field directly; a null value is stored as is, and onCreate would
   * then fail on its first use of the kids manager.
   */
  public static void injectMKidsManager(FunAppsActivity instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }
}
