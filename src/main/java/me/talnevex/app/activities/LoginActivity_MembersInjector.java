/*
 * Fills LoginActivity's seven @Inject fields from Dagger Providers. The constructor or create
 * stores one Provider per field. injectMembers then calls get() on each Provider once per
 * injection and assigns the value through the matching static inject method, which can also be
 * called on its own. The assignments depend on the target fields being non-private and on this
 * class sitting in the same package as LoginActivity.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.network.PinRecoverUtil;
import me.talnevex.app.notification.MainNotificationManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<MainNotificationManager> mNotificationManagerProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<PinRecoverUtil> mNetworkUtilsProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public LoginActivity_MembersInjector(
      Provider<AuthManager> mAuthManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<MainNotificationManager> mNotificationManagerProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<PinRecoverUtil> mNetworkUtilsProvider,
      Provider<Telemetry> mTelemetryProvider) {
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mNetworkUtilsProvider = mNetworkUtilsProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  /**
   * Static factory that only forwards its seven Providers, in the same order, to the constructor.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<AuthManager> mAuthManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<MainNotificationManager> mNotificationManagerProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<PinRecoverUtil> mNetworkUtilsProvider,
      Provider<Telemetry> mTelemetryProvider) {
    return new LoginActivity_MembersInjector(
        mAuthManagerProvider,
        mSettingsManagerProvider,
        mNotificationManagerProvider,
        mServiceManagerProvider,
        mKidsManagerProvider,
        mNetworkUtilsProvider,
        mTelemetryProvider);
  }

  /**
   * Assigns the fields in declaration order. Each get() may return a shared or a new instance,
   * depending on how the Provider is bound.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  /**
   * Direct field write, which is possible because mAuthManager has package access and this class
   * shares LoginActivity's package.
   */
  public static void injectMAuthManager(LoginActivity instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMSettingsManager(
      LoginActivity instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMNotificationManager(
      LoginActivity instance, MainNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMServiceManager(
      LoginActivity instance, ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMKidsManager(LoginActivity instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMNetworkUtils(LoginActivity instance, PinRecoverUtil mNetworkUtils) {
    instance.mNetworkUtils = mNetworkUtils;
  }

  public static void injectMTelemetry(LoginActivity instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
