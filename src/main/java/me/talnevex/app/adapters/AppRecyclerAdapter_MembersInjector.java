/*
 * Sets six fields of an AppRecyclerAdapter from Dagger providers, as a Dagger MembersInjector. The
 * constructor or create stores one provider per field, and injectMembers calls get() on each at
 * injection time. Each injected adapter therefore receives whatever its provider yields at that
 * moment. The static inject methods do the same assignments one at a time with values the caller
 * supplies. Because they write the fields directly, those fields must be visible from this
 * package.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class AppRecyclerAdapter_MembersInjector
    implements MembersInjector<AppRecyclerAdapter> {
  /**
   * Providers are kept rather than values, so get() runs once per injectMembers call, not once per
   * injector.
   */
  private final Provider<TrackedAppsManager> mTrackedAppsManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public AppRecyclerAdapter_MembersInjector(
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.mTrackedAppsManagerProvider = mTrackedAppsManagerProvider;
    this.mContextProvider = mContextProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type would compile but fill the wrong field.
   */
  public static MembersInjector<AppRecyclerAdapter> create(
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new AppRecyclerAdapter_MembersInjector(
        mTrackedAppsManagerProvider,
        mContextProvider,
        mAppListManagerProvider,
        mTelemetryProvider,
        mSettingsManagerProvider,
        mRemoteConfigProvider);
  }

  @Override
  public void injectMembers(AppRecyclerAdapter instance) {
    // Fields are set in this fixed order. If a provider's get() throws, the fields assigned before
    // it stay set and the later ones keep their previous values.
    injectMTrackedAppsManager(instance, mTrackedAppsManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }

  /**
   * Each static setter can also be called alone, for example to put one dependency into an adapter
   * built outside the graph.
   */
  public static void injectMTrackedAppsManager(
      AppRecyclerAdapter instance, TrackedAppsManager mTrackedAppsManager) {
    instance.mTrackedAppsManager = mTrackedAppsManager;
  }

  public static void injectMContext(AppRecyclerAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAppListManager(
      AppRecyclerAdapter instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMTelemetry(AppRecyclerAdapter instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMSettingsManager(
      AppRecyclerAdapter instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMRemoteConfig(
      AppRecyclerAdapter instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
