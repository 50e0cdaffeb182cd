/*
 * Dagger MembersInjector that fills AutoRestartTrackingWorker's two @Inject fields, fetching both
 * from their providers immediately, ServiceManager first and then SettingsManager.
 */
package me.talnevex.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;

public final class AutoRestartTrackingWorker_MembersInjector implements MembersInjector<AutoRestartTrackingWorker> {
  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  public AutoRestartTrackingWorker_MembersInjector(
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<AutoRestartTrackingWorker> create(
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new AutoRestartTrackingWorker_MembersInjector(
        mServiceManagerProvider, mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(AutoRestartTrackingWorker instance) {
    // Unlike the AppListUpdateWorker injector, no Lazy is used here, so both managers are resolved
    // as soon as injection runs, before doWork reads the settings.
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  /**
   * The static setters assign the fields directly, which requires them to be non-private in this
   * package, and they can be used to set one field alone.
   */
  public static void injectMServiceManager(
      AutoRestartTrackingWorker instance, ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMSettingsManager(
      AutoRestartTrackingWorker instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }
}
