/*
 * Fills the fragment's three @Inject fields from providers. injectMembers calls get() on each
 * provider once per call and assigns the results straight to the fragment's package-visible
 * fields, so those fields must not be private. The static inject methods set a single field on
 * their own.
 */
package me.talnevex.app.fragments.redesign;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public EditProfileFragment_MembersInjector(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<EditProfileFragment> create(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider) {
    return new EditProfileFragment_MembersInjector(
        mKidsManagerProvider, mSettingsManagerInterfaceProvider, mTelemetryProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Each provider is asked afresh on every injectMembers call; whether it returns a shared
    // instance depends on the provider.
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  public static void injectMKidsManager(
      EditProfileFragment instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMSettingsManagerInterface(
      EditProfileFragment instance,
      SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }

  public static void injectMTelemetry(
      EditProfileFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
