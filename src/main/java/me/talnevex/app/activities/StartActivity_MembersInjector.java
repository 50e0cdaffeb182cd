/*
 * Dagger members injector for StartActivity. It keeps a SettingsManager provider and a
 * RemoteConfigHelper provider, and writes one value from each into the activity's fields when
 * injectMembers runs.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public StartActivity_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new StartActivity_MembersInjector(mSettingsManagerProvider, mRemoteConfigProvider);
  }

  /**
   * The two fields must be set before the activity uses them, so the component's inject call comes
   * first in onCreate.
   */
  @Override
  public void injectMembers(StartActivity instance) {
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }

  /**
   * Direct field write with no null check; the field must stay visible to this package.
   */
  public static void injectMSettingsManager(
      StartActivity instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMRemoteConfig(StartActivity instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
