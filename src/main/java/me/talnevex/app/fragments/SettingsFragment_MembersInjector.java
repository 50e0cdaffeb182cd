/*
 * Fills the injectable fields of a SettingsFragment from five Providers given at construction.
 * injectMembers asks each provider for a value in a fixed order and stores it through the matching
 * static inject method. Those methods can also be called on their own to set a single field.
 * Because get() is called on every injectMembers call, whether two fragments share one manager or
 * get separate ones is decided by the provider, not here.
 */
package me.talnevex.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.telemetry.Telemetry;

/**
 * Holds no fragment state of its own, so one instance can inject any number of fragments.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<TrackedAppsManager> mTrackedAppsManagerProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building this
   * object never creates any manager.
   */
  public SettingsFragment_MembersInjector(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mTrackedAppsManagerProvider = mTrackedAppsManagerProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, for callers that need a
   * MembersInjector rather than this concrete type.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<AppListManager> mAppListManagerProvider) {

    return new SettingsFragment_MembersInjector(
        mKidsManagerProvider,
        mSettingsManagerProvider,
        mTelemetryProvider,
        mTrackedAppsManagerProvider,
        mAppListManagerProvider);
  }

  /**
   * Assigns KidsManager, SettingsManager, Telemetry, TrackedAppsManager and AppListManager in that
   * order; a provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMTrackedAppsManager(instance, mTrackedAppsManagerProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's fields must be visible to this package; a null
   * argument is stored as given, with no check.
   */
  public static void injectMKidsManager(
      SettingsFragment instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMSettingsManager(
      SettingsFragment instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMTelemetry(
      SettingsFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMTrackedAppsManager(
      SettingsFragment instance, TrackedAppsManager mTrackedAppsManager) {
    instance.mTrackedAppsManager = mTrackedAppsManager;
  }

  public static void injectMAppListManager(
      SettingsFragment instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
}
