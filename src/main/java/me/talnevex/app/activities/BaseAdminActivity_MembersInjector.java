/*
 * Used when a BaseAdminActivity is injected. Its onPause relies on the auth manager set here to
 * leave admin mode, and skips that step while the field is still null. This injector keeps its own
 * six providers instead of holding a BaseActivity injector, so a field added to BaseActivity also
 * changes this constructor and create.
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

/**
 * Injects the five fields of BaseActivity through its injector, then this class's own auth manager.
 */
public final class BaseAdminActivity_MembersInjector implements MembersInjector<BaseAdminActivity> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  /**
   * Provider for the one field that BaseAdminActivity declares itself.
   */
  private final Provider<AuthManager> mAuthManagerProvider;

  public BaseAdminActivity_MembersInjector(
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

  public static MembersInjector<BaseAdminActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider) {
    return new BaseAdminActivity_MembersInjector(
        mSettingsManagerProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mSubsHelperProvider,
        mServiceManagerProvider,
        mAuthManagerProvider);
  }

  /**
   * Superclass fields are set first, then the subclass field, following the class chain downward;
   * each provider is asked once per call.
   */
  @Override
  public void injectMembers(BaseAdminActivity instance) {
    BaseActivity_MembersInjector.injectMSettingsManager(instance, mSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectMTelemetry(instance, mTelemetryProvider.get());
    BaseActivity_MembersInjector.injectMAppListManager(instance, mAppListManagerProvider.get());
    BaseActivity_MembersInjector.injectMSubsHelper(instance, mSubsHelperProvider.get());
    BaseActivity_MembersInjector.injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
  }

  /**
   * Can also be called alone, for instance by an injector of a BaseAdminActivity subclass, in the
   * same way this class calls BaseActivity's setters.
   */
  public static void injectMAuthManager(BaseAdminActivity instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }
}
