/*
 * Fills the three injected fields of DescriptionViewModel from Providers held since construction:
 * the settings manager, the app list manager and the remote config helper. injectMembers calls
 * get() on each Provider once, in that fixed order, and passes the result to a static setter that
 * assigns the field. Until injectMembers has run for an instance, those fields stay null, so
 * anything that reads them earlier fails.
 */
package me.talnevex.app.adapters.view_model;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;

public final class DescriptionViewModel_MembersInjector implements MembersInjector<DescriptionViewModel> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppListManager> appListManagerProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public DescriptionViewModel_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppListManager> appListManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.appListManagerProvider = appListManagerProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  public static MembersInjector<DescriptionViewModel> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppListManager> appListManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new DescriptionViewModel_MembersInjector(
        settingsManagerProvider,
        appListManagerProvider,
        mRemoteConfigProvider);
  }

  @Override
  public void injectMembers(DescriptionViewModel instance) {
    // Each field is written on its own. If a Provider's get() throws, the fields after it in this
    // order are left unset.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAppListManager(instance, appListManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }

  public static void injectSettingsManager(
      DescriptionViewModel instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectAppListManager(
      DescriptionViewModel instance, AppListManager appListManager) {
    instance.appListManager = appListManager;
  }

  public static void injectMRemoteConfig(
      DescriptionViewModel instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
