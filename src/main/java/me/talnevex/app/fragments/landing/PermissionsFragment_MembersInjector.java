/*
 * Fills the four @Inject fields of PermissionsFragment from Dagger providers. create wraps the
 * providers, and injectMembers calls get() on each one and assigns the results in this order:
 * Telemetry, SettingsManager, SubscriptionManager, RemoteConfigHelper. The static inject methods
 * each set a single field directly and can be called on their own, because the fields are
 * package-private and this class shares their package.
 */
package me.talnevex.app.fragments.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class PermissionsFragment_MembersInjector implements MembersInjector<PermissionsFragment> {
  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<SubscriptionManager> mSubsManagerProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public PermissionsFragment_MembersInjector(
      Provider<Telemetry> mTelemetryProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.mTelemetryProvider = mTelemetryProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mSubsManagerProvider = mSubsManagerProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  public static MembersInjector<PermissionsFragment> create(
      Provider<Telemetry> mTelemetryProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new PermissionsFragment_MembersInjector(
        mTelemetryProvider,
        mSettingsManagerProvider,
        mSubsManagerProvider,
        mRemoteConfigProvider);
  }

  public static void injectMRemoteConfig(
      PermissionsFragment instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  public static void injectMSettingsManager(
      PermissionsFragment instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMSubsManager(
      PermissionsFragment instance, SubscriptionManager mSubsManager) {
    instance.mSubsManager = mSubsManager;
  }

  public static void injectMTelemetry(PermissionsFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  @Override
  public void injectMembers(PermissionsFragment instance) {
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMSubsManager(instance, mSubsManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }
}
