/*
 * Fills the RealmDbHelper and SettingsManager fields of a TrackedAppsManager from two providers.
 * injectMembers takes one value from each provider per call, the helper first, and assigns them
 * straight to the package-private fields. The static inject methods let a caller set one field
 * directly without a provider.
 */
package me.talnevex.app.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;

public final class TrackedAppsManager_MembersInjector implements MembersInjector<TrackedAppsManager> {
  private final Provider<RealmDbHelper> mRealmDbHelperProvider;

  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  public TrackedAppsManager_MembersInjector(
      Provider<RealmDbHelper> mRealmDbHelperProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider) {
    this.mRealmDbHelperProvider = mRealmDbHelperProvider;
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
  }

  public static MembersInjector<TrackedAppsManager> create(
      Provider<RealmDbHelper> mRealmDbHelperProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider) {
    return new TrackedAppsManager_MembersInjector(
        mRealmDbHelperProvider, mSettingsManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(TrackedAppsManager instance) {
    // The providers are asked again on each call, so sharing of the helper or the settings manager
    // depends on how each provider was built.
    injectMRealmDbHelper(instance, mRealmDbHelperProvider.get());
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
  }

  public static void injectMRealmDbHelper(
      TrackedAppsManager instance, RealmDbHelper mRealmDbHelper) {
    instance.mRealmDbHelper = mRealmDbHelper;
  }

  public static void injectMSettingsManagerInterface(
      TrackedAppsManager instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }
}
