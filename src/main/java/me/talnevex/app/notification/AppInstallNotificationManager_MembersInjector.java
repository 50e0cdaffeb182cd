/*
 * Dagger members injector for AppInstallNotificationManager. Its three providers supply a Context,
 * an AppListManager and a SettingsManager. injectMembers takes one value from each provider and
 * assigns it straight to the package-visible field of the same name, so the fields must stay
 * non-private for this class to compile. The static inject methods let a component set a single
 * field without building an injector. AppInstallNotificationManager calls inject from its own
 * constructor, so all three fields are filled before any of its methods run.
 */
package me.talnevex.app.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.SettingsManager;

public final class AppInstallNotificationManager_MembersInjector implements MembersInjector<AppInstallNotificationManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  public AppInstallNotificationManager_MembersInjector(Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<AppInstallNotificationManager> create(
      Provider<Context> mContextProvider, Provider<AppListManager> mAppListManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new AppInstallNotificationManager_MembersInjector(mContextProvider, mAppListManagerProvider, mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(AppInstallNotificationManager instance) {
    // Each assignment is independent of the others. The order only sets when each provider is
    // queried.
    injectMContext(instance, mContextProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  /**
   * Sets the Context used for strings, resources, intents and the notification service.
   */
  public static void injectMContext(AppInstallNotificationManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Sets the source of the cached app labels shown in the notification text.
   */
  public static void injectMAppListManager(AppInstallNotificationManager instance,
      AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  /**
   * Sets the manager whose showLanding flag decides whether a tap action is attached.
   */
  public static void injectMSettingsManager(AppInstallNotificationManager instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }
}
