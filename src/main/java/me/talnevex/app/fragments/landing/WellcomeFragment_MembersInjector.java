/*
 * Fills a WellcomeFragment's telemetry and remote-config fields from two providers held from
 * construction on. injectMembers asks each provider once per call, telemetry first, and hands each
 * result to a public static setter that other code can also call to set one field alone.
 */
package me.talnevex.app.fragments.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.telemetry.Telemetry;

public final class WellcomeFragment_MembersInjector implements MembersInjector<WellcomeFragment> {
  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public WellcomeFragment_MembersInjector(Provider<Telemetry> mTelemetryProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.mTelemetryProvider = mTelemetryProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  public static MembersInjector<WellcomeFragment> create(Provider<Telemetry> mTelemetryProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new WellcomeFragment_MembersInjector(mTelemetryProvider, mRemoteConfigProvider);
  }

  public static void injectMTelemetry(WellcomeFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMRemoteConfig(WellcomeFragment instance,
      RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  @Override
  public void injectMembers(WellcomeFragment instance) {
    // Each injection takes new values from the providers, so whether two fragments share an object
    // depends on how those providers are scoped.
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }
}
