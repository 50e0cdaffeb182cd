/*
 * Fills PinFragment's two @Inject fields from providers. The constructor, or create, keeps a
 * SettingsManager provider and a Telemetry provider. injectMembers calls get() on each and assigns
 * the results through the static helpers. Those helpers write the package-private fields directly,
 * so this class must stay in PinFragment's package.
 */
package me.talnevex.app.fragments.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public PinFragment_MembersInjector(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider) {
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  public static MembersInjector<PinFragment> create(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Telemetry> mTelemetryProvider) {
    return new PinFragment_MembersInjector(
        mSettingsManagerInterfaceProvider, mTelemetryProvider);
  }

  @Override
  public void injectMembers(PinFragment instance) {
    // Each call asks the providers again; whether the same instance comes back depends on how the
    // provider is scoped.
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  public static void injectMSettingsManagerInterface(
      PinFragment instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }

  public static void injectMTelemetry(PinFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
