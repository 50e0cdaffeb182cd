/*
 * Sets ApplicationsFragment's telemetry and tracked-apps manager fields from providers.
 * injectMembers calls get on each provider on every call, setting telemetry first and the
 * tracked-apps manager second. The static inject methods each write a single field directly, so
 * one dependency can be replaced on its own. The fields are package-private, which is why this
 * class lives in the fragment's package.
 */
package me.talnevex.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class ApplicationsFragment_MembersInjector
    implements MembersInjector<ApplicationsFragment> {
  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<TrackedAppsManager> mTrackedListManagerProvider;

  public ApplicationsFragment_MembersInjector(
      Provider<Telemetry> mTelemetryProvider,
      Provider<TrackedAppsManager> mTrackedListManagerProvider) {
    this.mTelemetryProvider = mTelemetryProvider;
    this.mTrackedListManagerProvider = mTrackedListManagerProvider;
  }

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public static MembersInjector<ApplicationsFragment> create(
      Provider<Telemetry> mTelemetryProvider,
      Provider<TrackedAppsManager> mTrackedListManagerProvider) {
    return new ApplicationsFragment_MembersInjector(mTelemetryProvider, mTrackedListManagerProvider);
  }

  @Override
  public void injectMembers(ApplicationsFragment instance) {
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMTrackedListManager(instance, mTrackedListManagerProvider.get());
  }

  public static void injectMTelemetry(ApplicationsFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  /**
   * Direct field write that overwrites any manager set earlier.
   */
  public static void injectMTrackedListManager(
      ApplicationsFragment instance, TrackedAppsManager mTrackedListManager) {
    instance.mTrackedListManager = mTrackedListManager;
  }
}
