/*
 * Fills the toolbar manager's six injected fields by taking one value from each provider and
 * assigning it directly, which works because the fields are package-private and this class shares
 * their package. create is a factory that does the same as the constructor. injectMembers sets
 * every field through the static per-field methods, which can also be called alone to set one
 * field without a provider.
 */
package me.talnevex.app.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;

public final class MainToolbarManger_MembersInjector implements MembersInjector<MainToolbarManger> {
  /**
   * The six providers are kept final and queried again on each injectMembers call, never cached
   * here.
   */
  private final Provider<ServiceManager> mServiceManagerProvider;
  private final Provider<SettingsManager> mSettingsManagerProvider;
  private final Provider<AppListManager> mAppListManagerProvider;
  private final Provider<KidsManager> mKidsManagerProvider;
  private final Provider<SubscriptionManager> mSubsManagerProvider;
  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public MainToolbarManger_MembersInjector(
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mSubsManagerProvider = mSubsManagerProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  /**
   * Takes the providers in the same order as the constructor, so mixing up two arguments of the
   * same kind would put a value in the wrong field without any error.
   */
  public static MembersInjector<MainToolbarManger> create(
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new MainToolbarManger_MembersInjector(
        mServiceManagerProvider,
        mSettingsManagerProvider,
        mAppListManagerProvider,
        mKidsManagerProvider,
        mSubsManagerProvider,
        mRemoteConfigProvider);
  }

  /**
   * Fields are set in a fixed order, with the remote config last. The toolbar constructor reads
   * that flag only after this whole method returns, so the order does not affect it.
   */
  @Override
  public void injectMembers(MainToolbarManger instance) {
    // Each get call may return a shared or a new instance, depending on the provider's scope in
    // the component.
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMSubsManager(instance, mSubsManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }

  /**
   * The per-field setters assign with no null check, so a null passed here is stored as given.
   */
  public static void injectMServiceManager(
      MainToolbarManger instance, ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMSettingsManager(
      MainToolbarManger instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMAppListManager(
      MainToolbarManger instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMKidsManager(
      MainToolbarManger instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMSubsManager(
      MainToolbarManger instance, SubscriptionManager mSubsManager) {
    instance.mSubsManager = mSubsManager;
  }

  /**
   * Sets the field whose value decides which toolbar layout binding the constructor uses, so it
   * must be set before that constructor goes on.
   */
  public static void injectMRemoteConfig(
      MainToolbarManger instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
