/*
 * Sets a BalanceFragment's SettingsManager and Telemetry fields from two providers. injectMembers
 * takes one value from each provider, settings first, and the static methods let a caller assign
 * either field directly.
 */
package me.talnevex.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class BalanceFragment_MembersInjector implements MembersInjector<BalanceFragment> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public BalanceFragment_MembersInjector(Provider<SettingsManager> mSettingsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  public static MembersInjector<BalanceFragment> create(Provider<SettingsManager> mSettingsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
      return new BalanceFragment_MembersInjector(mSettingsManagerProvider, mTelemetryProvider);
  }

  @Override
  public void injectMembers(BalanceFragment instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is bound.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  public static void injectMSettingsManager(BalanceFragment instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMTelemetry(BalanceFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
