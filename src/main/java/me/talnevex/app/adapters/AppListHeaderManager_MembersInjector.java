/*
 * Injects the SettingsManager field of AppListHeaderManager from a single provider, either through
 * injectMembers or through the static setter.
 */
package me.talnevex.app.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;

public final class AppListHeaderManager_MembersInjector implements MembersInjector<AppListHeaderManager> {
  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  public AppListHeaderManager_MembersInjector(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider) {
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
  }

  public static MembersInjector<AppListHeaderManager> create(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider) {
    return new AppListHeaderManager_MembersInjector(mSettingsManagerInterfaceProvider);
  }

  public static void injectMSettingsManagerInterface(
      AppListHeaderManager instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }

  @Override
  public void injectMembers(AppListHeaderManager instance) {
    // Calls get() on each injection, so each injected instance receives whatever the provider
    // returns at that moment.
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
  }
}
