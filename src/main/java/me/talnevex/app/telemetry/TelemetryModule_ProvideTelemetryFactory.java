/*
 * Lets the dependency graph build a Telemetry. get() pulls a Context and a SettingsManager from
 * their providers, passes them to TelemetryModule.provideTelemetry and rejects a null result.
 * create builds an instance from the three inputs, and the class keeps no cached value of its own.
 */
package me.talnevex.app.telemetry;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;

public final class TelemetryModule_ProvideTelemetryFactory implements Factory<Telemetry> {
  private final TelemetryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public TelemetryModule_ProvideTelemetryFactory(
      TelemetryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public Telemetry get() {
    // The providers are asked again on every get(), and each call runs provideTelemetry again, so
    // single-instance behaviour has to come from outside this class.
    return proxyProvideTelemetry(module, contextProvider.get(), settingsManagerProvider.get());
  }

  public static TelemetryModule_ProvideTelemetryFactory create(
      TelemetryModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new TelemetryModule_ProvideTelemetryFactory(module, contextProvider, settingsManagerProvider);
  }

  public static Telemetry proxyProvideTelemetry(TelemetryModule instance, Context context,
      SettingsManager settingsManager) {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideTelemetry(context, settingsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
