/*
 * Copies eleven injected dependencies into a MainActivity's fields. The providers are captured
 * once, either by the constructor or by create, and each call to injectMembers asks every provider
 * for a value. It fills the fields declared on the base activity first, through
 * BaseActivity_MembersInjector, and then the activity's own fields through the static inject
 * methods in this class. The settings, telemetry and service-manager providers are each asked
 * twice, once for the base field and once for the activity's field. Whether those two fields end
 * up holding the same object depends on how those providers are scoped.
 */
package me.talnevex.app.activities.redesign;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.activities.BaseActivity_MembersInjector;
import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is held rather than a resolved value, so every injectMembers call fetches values
   * anew through get().
   */
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<SubscriptionManager> mSubsManagerProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  private final Provider<TrialManager> mTrialManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<RateUsShowManager> mRateUsShowManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider,
      Provider<TrialManager> mTrialManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<RateUsShowManager> mRateUsShowManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mSubsManagerProvider = mSubsManagerProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mTrialManagerProvider = mTrialManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mRateUsShowManagerProvider = mRateUsShowManagerProvider;
  }

  /**
   * Static factory taking the same eleven providers in the same order as the constructor; passing
   * them out of order would compile only if the types matched, so keep the order aligned.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider,
      Provider<TrialManager> mTrialManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<RateUsShowManager> mRateUsShowManagerProvider) {
    return new MainActivity_MembersInjector(mSettingsManagerProvider, mTelemetryProvider, mAppListManagerProvider, mSubsHelperProvider, mServiceManagerProvider, mAuthManagerProvider, mSubsManagerProvider, mRemoteConfigProvider, mTrialManagerProvider, mKidsManagerProvider, mRateUsShowManagerProvider);
  }

  /**
   * These static setters each write a single field on the activity and can be called directly to
   * set one dependency without running the full injection.
   */
  public static void injectMAuthManager(MainActivity instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMKidsManager(MainActivity instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMRateUsShowManager(MainActivity instance,
      RateUsShowManager mRateUsShowManager) {
    instance.mRateUsShowManager = mRateUsShowManager;
  }

  public static void injectMRemoteConfig(MainActivity instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  public static void injectMServiceManager(MainActivity instance,
      ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMSettingsManager(MainActivity instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMSubsManager(MainActivity instance,
      SubscriptionManager mSubsManager) {
    instance.mSubsManager = mSubsManager;
  }

  public static void injectMTelemetry(MainActivity instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMTrialManager(MainActivity instance, TrialManager mTrialManager) {
    instance.mTrialManager = mTrialManager;
  }

  /**
   * Base-class fields are set before the subclass's own fields. AppListManager and
   * SubscriptionHelper go only to base fields. Auth, subscription manager, remote config, trial,
   * kids and rate-us go only to MainActivity's fields.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectMSettingsManager(instance, mSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectMTelemetry(instance, mTelemetryProvider.get());
    BaseActivity_MembersInjector.injectMAppListManager(instance, mAppListManagerProvider.get());
    BaseActivity_MembersInjector.injectMSubsHelper(instance, mSubsHelperProvider.get());
    BaseActivity_MembersInjector.injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    // Second get() on the service-manager provider; MainActivity's own field is filled separately
    // from the base field set above, and the same holds for telemetry and settings below.
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMSubsManager(instance, mSubsManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    injectMTrialManager(instance, mTrialManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMRateUsShowManager(instance, mRateUsShowManagerProvider.get());
  }
}
