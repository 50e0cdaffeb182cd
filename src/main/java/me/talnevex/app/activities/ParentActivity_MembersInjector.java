/*
 * Fills the injectable fields of ParentActivity from six providers. injectMembers first sets the
 * fields declared on BaseActivity through BaseActivity_MembersInjector, then the two fields
 * ParentActivity declares. One SettingsManager provider feeds both BaseActivity's settings manager
 * and ParentActivity's mSettingsManagerInterface, with get() called once for each. The static
 * inject methods each assign a single field and can be called on their own.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

public final class ParentActivity_MembersInjector implements MembersInjector<ParentActivity> {
  /**
   * Shared by both settings-manager fields; whether its two get() calls return the same object
   * depends on how the provider is scoped.
   */
  private final Provider<SettingsManager>
      mSettingsManagerAndMSettingsManagerInterfaceProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  public ParentActivity_MembersInjector(
      Provider<SettingsManager> mSettingsManagerAndMSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    this.mSettingsManagerAndMSettingsManagerInterfaceProvider =
        mSettingsManagerAndMSettingsManagerInterfaceProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  /**
   * Same as the constructor; the providers are stored in the order given.
   */
  public static MembersInjector<ParentActivity> create(
      Provider<SettingsManager> mSettingsManagerAndMSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    return new ParentActivity_MembersInjector(
        mSettingsManagerAndMSettingsManagerInterfaceProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mSubsHelperProvider,
        mServiceManagerProvider,
        mAuthManagerProvider);
  }

  @Override
  public void injectMembers(ParentActivity instance) {
    BaseActivity_MembersInjector.injectMSettingsManager(
        instance, mSettingsManagerAndMSettingsManagerInterfaceProvider.get());
    BaseActivity_MembersInjector.injectMTelemetry(instance, mTelemetryProvider.get());
    BaseActivity_MembersInjector.injectMAppListManager(instance, mAppListManagerProvider.get());
    BaseActivity_MembersInjector.injectMSubsHelper(instance, mSubsHelperProvider.get());
    BaseActivity_MembersInjector.injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMSettingsManagerInterface(
        instance, mSettingsManagerAndMSettingsManagerInterfaceProvider.get());
  }

  /**
   * Direct field assignment, which works because ParentActivity declares these fields without
   * private.
   */
  public static void injectMAuthManager(ParentActivity instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMSettingsManagerInterface(
      ParentActivity instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }
}
