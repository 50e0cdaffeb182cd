/*
 * Assigns EmailFragment's two injected fields from providers. create and the constructor keep one
 * Provider per field, and injectMembers asks each provider for a value on every call, settings
 * manager first and telemetry second, then writes the values through the static setters. The
 * setters assign the fields directly, which works because both fields have package access and sit
 * in this package.
 */
package me.talnevex.app.fragments.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class EmailFragment_MembersInjector implements MembersInjector<EmailFragment> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public EmailFragment_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  public static MembersInjector<EmailFragment> create(
      Provider<SettingsManager> mSettingsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
    return new EmailFragment_MembersInjector(mSettingsManagerProvider, mTelemetryProvider);
  }

  @Override
  public void injectMembers(EmailFragment instance) {
    // Each call gets fresh values from the providers, so the component's scoping decides whether
    // instances are shared.
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  public static void injectMSettingsManager(
      EmailFragment instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMTelemetry(EmailFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
