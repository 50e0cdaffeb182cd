/*
 * Injects the fragment's three @Inject fields, the kids manager, settings manager and telemetry,
 * from Dagger providers. injectMembers takes one value from each provider and hands it to the
 * matching static setter. Those setters assign the package-visible fields directly, which works
 * because this class shares the fragment's package. The fragment reaches this through the
 * component call in its onCreate.
 */
package me.talnevex.app.fragments.redesign;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class EditCoinsFragment_MembersInjector implements MembersInjector<EditCoinsFragment> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public EditCoinsFragment_MembersInjector(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  /**
   * Factory matching the constructor; it keeps the providers without calling them.
   */
  public static MembersInjector<EditCoinsFragment> create(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider) {
    return new EditCoinsFragment_MembersInjector(
        mKidsManagerProvider, mSettingsManagerInterfaceProvider, mTelemetryProvider);
  }

  @Override
  public void injectMembers(EditCoinsFragment instance) {

    // Each provider's get is called once per injection, so the fragment receives whatever instance
    // that provider returns at this moment.
    injectMKidsManager(instance, mKidsManagerProvider.get());

    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());

    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  /**
   * Static so that a single field can be set without building the whole injector.
   */
  public static void injectMKidsManager(
      EditCoinsFragment instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMSettingsManagerInterface(
      EditCoinsFragment instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }

  public static void injectMTelemetry(EditCoinsFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
