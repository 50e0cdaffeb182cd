/*
 * Supplies an AuthManager with its SettingsManager by Dagger members injection: create wraps a
 * provider, injectMembers draws one value from it and passes it to the static setter.
 */
package me.talnevex.app.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthManager_MembersInjector implements MembersInjector<AuthManager> {
  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  public AuthManager_MembersInjector(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider) {
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
  }

  public static MembersInjector<AuthManager> create(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider) {
    return new AuthManager_MembersInjector(mSettingsManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(AuthManager instance) {
    // The provider is asked again on every call, so each AuthManager gets whatever instance its
    // binding yields at that moment.
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
  }

  public static void injectMSettingsManagerInterface(
      AuthManager instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }
}
