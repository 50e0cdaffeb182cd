/*
 * Dagger members injector that fills TrialManager's five injected fields from providers. The
 * constructor or create() stores the providers. injectMembers then takes one value from each
 * provider and assigns it through the static inject methods, which write the package-visible
 * fields directly. The subscription manager is wrapped in a lazy handle instead of being fetched
 * during injection.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.db.SettingsHelper;
import me.talnevex.app.telemetry.Telemetry;

public final class TrialManager_MembersInjector implements MembersInjector<TrialManager> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;
  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;
  private final Provider<Telemetry> mTelemetryProvider;
  private final Provider<SubscriptionManager> mSubManagerProvider;
  private final Provider<Context> mContextProvider;

  public TrialManager_MembersInjector(Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<SubscriptionManager> mSubManagerProvider,
      Provider<Context> mContextProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mSubManagerProvider = mSubManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<TrialManager> create(
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<SubscriptionManager> mSubManagerProvider,
      Provider<Context> mContextProvider) {
    return new TrialManager_MembersInjector(
        mSettingsHelperProvider,
        mSettingsManagerInterfaceProvider,
        mTelemetryProvider,
        mSubManagerProvider,
        mContextProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice may hand over new instances depending
   * on how each binding is scoped.
   */
  @Override
  public void injectMembers(TrialManager instance) {
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
    // DoubleCheck.lazy defers the provider call until the first get() and then returns that same
    // instance on later calls. The memo lives in the Lazy created here, so it is per injected
    // TrialManager.
    injectMSubManager(instance, DoubleCheck.lazy(mSubManagerProvider));
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * These static setters let a single field be assigned without a provider. They work only because
   * this class shares TrialManager's package and the fields are not private.
   */
  public static void injectMSettingsHelper(
      TrialManager instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  public static void injectMSettingsManagerInterface(
      TrialManager instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }

  public static void injectMTelemetry(TrialManager instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMSubManager(
      TrialManager instance, Lazy<SubscriptionManager> mSubManager) {
    instance.mSubManager = mSubManager;
  }

  public static void injectMContext(TrialManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
