/*
 * Fills the dependency fields of a SubscriptionFragment from six providers that are held from
 * construction on. injectMembers takes one object from each provider in a fixed order and hands it
 * to a matching public static setter, which other code can also call to set a single field alone.
 * Only the TrialManager field gets a Lazy wrapper instead of an instance, so its provider runs
 * when the fragment first asks for it rather than at injection time.
 */
package me.talnevex.app.fragments.landing;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.telemetry.Telemetry;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<SubscriptionManager> mSubsManagerProvider;

  private final Provider<TrialManager> mTrialManagerRefProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public SubscriptionFragment_MembersInjector(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<TrialManager> mTrialManagerRefProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mSubsManagerProvider = mSubsManagerProvider;
    this.mTrialManagerRefProvider = mTrialManagerRefProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  /**
   * Static factory with the same six providers in the same order as the constructor; it only wraps
   * the constructor.
   */
  public static MembersInjector<SubscriptionFragment> create(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<TrialManager> mTrialManagerRefProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new SubscriptionFragment_MembersInjector(mSettingsManagerInterfaceProvider, mSubsHelperProvider, mSubsManagerProvider, mTrialManagerRefProvider, mTelemetryProvider, mRemoteConfigProvider);
  }

  public static void injectMSettingsManagerInterface(
      SubscriptionFragment instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }

  public static void injectMSubsHelper(SubscriptionFragment instance,
      SubscriptionHelper mSubsHelper) {
    instance.mSubsHelper = mSubsHelper;
  }

  public static void injectMSubsManager(SubscriptionFragment instance,
      SubscriptionManager mSubsManager) {
    instance.mSubsManager = mSubsManager;
  }

  /**
   * Takes a Lazy rather than a TrialManager, so callers of this setter must pass a wrapper and the
   * fragment must unwrap it with get() before use.
   */
  public static void injectMTrialManagerRef(SubscriptionFragment instance,
      Lazy<TrialManager> mTrialManagerRef) {
    instance.mTrialManagerRef = mTrialManagerRef;
  }

  public static void injectMTelemetry(SubscriptionFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMRemoteConfig(SubscriptionFragment instance,
      RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // Each get() here runs while injecting, so a provider that throws stops the sequence with the
    // earlier fields already assigned and the later ones left unset.
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
    injectMSubsHelper(instance, mSubsHelperProvider.get());
    injectMSubsManager(instance, mSubsManagerProvider.get());
    // DoubleCheck.lazy makes a Lazy whose first get() calls the provider and whose later get()
    // calls return that same object, so one fragment never sees two TrialManagers.
    injectMTrialManagerRef(instance, DoubleCheck.lazy(mTrialManagerRefProvider));
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }
}
