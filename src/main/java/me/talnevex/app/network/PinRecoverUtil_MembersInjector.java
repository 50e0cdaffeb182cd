/*
 * Dagger members injector for PinRecoverUtil that assigns its package-visible mSettingsManager
 * field from a provider.
 */
package me.talnevex.app.network;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;

public final class PinRecoverUtil_MembersInjector implements MembersInjector<PinRecoverUtil> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public PinRecoverUtil_MembersInjector(Provider<SettingsManager> mSettingsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<PinRecoverUtil> create(
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new PinRecoverUtil_MembersInjector(mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(PinRecoverUtil instance) {
    // Takes a value from the provider on each injection. Whether that value is a shared instance
    // depends on how SettingsManager is bound.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  /**
   * Static, so a component can inject a value it already holds without building an injector.
   */
  public static void injectMSettingsManager(
      PinRecoverUtil instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }
}
