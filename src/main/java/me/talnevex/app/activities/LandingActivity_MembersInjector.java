/*
 * Writes the five @Inject fields of LandingActivity from Dagger providers. create and the
 * constructor only store the providers. injectMembers asks each provider once and hands the value
 * to a matching public static inject method, which assigns the field directly. The activity fields
 * are package-private, so this class must stay in the same package. Those static methods can also
 * be called on their own to set a single field.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.notification.landing.LandingNotifManager;
import me.talnevex.app.telemetry.Telemetry;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<LandingNotifManager> mLandingNotifManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public LandingActivity_MembersInjector(
      Provider<Telemetry> mTelemetryProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<LandingNotifManager> mLandingNotifManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.mTelemetryProvider = mTelemetryProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mLandingNotifManagerProvider = mLandingNotifManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  /**
   * Static factory with the constructor's parameter order; a caller that swaps two providers of
   * different types fails to compile.
   */
  public static MembersInjector<LandingActivity> create(
      Provider<Telemetry> mTelemetryProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<LandingNotifManager> mLandingNotifManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new LandingActivity_MembersInjector(
        mTelemetryProvider,
        mRemoteConfigProvider,
        mKidsManagerProvider,
        mLandingNotifManagerProvider,
        mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    injectMTelemetry(instance, mTelemetryProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMLandingNotifManager(instance, mLandingNotifManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  /**
   * Each static inject method does a plain field assignment with no null check, so passing null
   * leaves that field null.
   */
  public static void injectMTelemetry(LandingActivity instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }

  public static void injectMRemoteConfig(LandingActivity instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  public static void injectMKidsManager(LandingActivity instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMLandingNotifManager(LandingActivity instance,
      LandingNotifManager mLandingNotifManager) {
    instance.mLandingNotifManager = mLandingNotifManager;
  }

  public static void injectMSettingsManager(LandingActivity instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }
}
