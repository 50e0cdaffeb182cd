/*
 * Fills the five injected fields of ApplicationsLandingFragment from Dagger providers. The
 * constructor and the static create factory both just store the providers. injectMembers then asks
 * each provider for an instance and hands it to the matching static method, which assigns the
 * field directly. The fields therefore cannot be private in the fragment.
 */
package me.talnevex.app.fragments.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.telemetry.Telemetry;

/**
 * Holds one provider for each injected field; the providers are kept, and a value is only taken
 * from them when injectMembers runs.
 */
public final class ApplicationsLandingFragment_MembersInjector implements MembersInjector<ApplicationsLandingFragment> {
  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<TrackedAppsManager> mTrackedListManagerProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  private final Provider<SubscriptionManager> mSubsManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  public ApplicationsLandingFragment_MembersInjector(Provider<Telemetry> mTelemetryProvider,
      Provider<TrackedAppsManager> mTrackedListManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mTelemetryProvider = mTelemetryProvider;
    this.mTrackedListManagerProvider = mTrackedListManagerProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mSubsManagerProvider = mSubsManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<ApplicationsLandingFragment> create(
      Provider<Telemetry> mTelemetryProvider,
      Provider<TrackedAppsManager> mTrackedListManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    // Same result as calling the constructor; the order of arguments must match the constructor
    // parameters.
    return new ApplicationsLandingFragment_MembersInjector(mTelemetryProvider, mTrackedListManagerProvider, mRemoteConfigProvider, mSubsManagerProvider, mSettingsManagerProvider);
  }

  /**
   * Calls get on every provider each time it runs, so whether a fragment gets a shared or a fresh
   * instance depends on each provider's scope.
   */
  @Override
  public void injectMembers(ApplicationsLandingFragment instance) {
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMTrackedListManager(instance, mTrackedListManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    injectMSubsManager(instance, mSubsManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  /**
   * Each static injector sets a single field, so one dependency can be set alone without the
   * others.
   */
  public static void injectMTelemetry(ApplicationsLandingFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMTrackedListManager(ApplicationsLandingFragment instance,
      TrackedAppsManager mTrackedListManager) {
    instance.mTrackedListManager = mTrackedListManager;
  }

  public static void injectMRemoteConfig(ApplicationsLandingFragment instance,
      RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  public static void injectMSubsManager(ApplicationsLandingFragment instance,
      SubscriptionManager mSubsManager) {
    instance.mSubsManager = mSubsManager;
  }

  public static void injectMSettingsManager(ApplicationsLandingFragment instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }
}
