/*
 * Fills six fields of an AppsSortedListAdapter from Dagger providers, as a Dagger MembersInjector.
 * The constructor or create keeps one provider per field. injectMembers asks each provider for a
 * value and hands it to the matching static setter. The static setters can also be used alone with
 * values the caller supplies. Since they assign fields directly, those fields cannot be private in
 * AppsSortedListAdapter.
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

public final class AppsSortedListAdapter_MembersInjector
    implements MembersInjector<AppsSortedListAdapter> {
  /**
   * Holding providers means every injectMembers call fetches values afresh, so two adapters
   * injected by one injector may or may not share instances, depending on each binding.
   */
  private final Provider<TrackedAppsManager> mTrackedAppsManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public AppsSortedListAdapter_MembersInjector(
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
   * Parameter order matches the constructor; two providers of the same type would still compile if
   * swapped, so keep the order aligned.
   */
  public static MembersInjector<AppsSortedListAdapter> create(
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new AppsSortedListAdapter_MembersInjector(
        mTrackedAppsManagerProvider,
        mContextProvider,
        mAppListManagerProvider,
        mTelemetryProvider,
        mSettingsManagerProvider,
        mRemoteConfigProvider);
  }

  @Override
  public void injectMembers(AppsSortedListAdapter instance) {
    // Assignments run in this order. An exception from any get() leaves the earlier fields
    // assigned and stops before the rest.
    injectMTrackedAppsManager(instance, mTrackedAppsManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }

  /**
   * Public static setters allow a single field to be filled without the other five providers.
   */
  public static void injectMTrackedAppsManager(
      AppsSortedListAdapter instance, TrackedAppsManager mTrackedAppsManager) {
    instance.mTrackedAppsManager = mTrackedAppsManager;
  }

  public static void injectMContext(AppsSortedListAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAppListManager(
      AppsSortedListAdapter instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMTelemetry(AppsSortedListAdapter instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMSettingsManager(
      AppsSortedListAdapter instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMRemoteConfig(
      AppsSortedListAdapter instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
