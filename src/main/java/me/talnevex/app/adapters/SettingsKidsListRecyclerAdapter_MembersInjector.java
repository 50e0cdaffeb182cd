/*
 * Sets the adapter's injected KidsManager and Telemetry fields from two providers. injectMembers
 * takes one value from each provider and writes it straight into the adapter's package-visible
 * fields through the static inject methods. Those static methods can also be called on their own
 * to set a single field. The adapter's constructor starts this injection through the app
 * component.
 */
package me.talnevex.app.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class SettingsKidsListRecyclerAdapter_MembersInjector implements MembersInjector<SettingsKidsListRecyclerAdapter> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public SettingsKidsListRecyclerAdapter_MembersInjector(
      Provider<KidsManager> mKidsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  public static MembersInjector<SettingsKidsListRecyclerAdapter> create(
      Provider<KidsManager> mKidsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
    return new SettingsKidsListRecyclerAdapter_MembersInjector(
        mKidsManagerProvider, mTelemetryProvider);
  }

  public static void injectMKidsManager(
      SettingsKidsListRecyclerAdapter instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMTelemetry(
      SettingsKidsListRecyclerAdapter instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  @Override
  public void injectMembers(SettingsKidsListRecyclerAdapter instance) {
    // Each call asks the providers again. Whether it gets the same instance every time depends on
    // how each provider is scoped.
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }
}
