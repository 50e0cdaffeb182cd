/*
 * Puts the settings manager, Context, achievements manager and telemetry into a KidsManager's
 * injected fields. injectMembers asks each provider for a value on every call and sets the fields
 * in a fixed order. The static inject methods set one field each, so a single dependency can be
 * set on its own. The fields are package-private, which is why this class lives in the same
 * package.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.achievements.AchievementsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class KidsManager_MembersInjector implements MembersInjector<KidsManager> {
  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AchievementsManager> mAchievementsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public KidsManager_MembersInjector(Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Context> mContextProvider, Provider<AchievementsManager> mAchievementsManagerProvider,
      Provider<Telemetry> mTelemetryProvider) {
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
    this.mContextProvider = mContextProvider;
    this.mAchievementsManagerProvider = mAchievementsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  public static MembersInjector<KidsManager> create(
      Provider<SettingsManager> mSettingsManagerInterfaceProvider,
      Provider<Context> mContextProvider, Provider<AchievementsManager> mAchievementsManagerProvider,
      Provider<Telemetry> mTelemetryProvider) {
    return new KidsManager_MembersInjector(mSettingsManagerInterfaceProvider, mContextProvider, mAchievementsManagerProvider, mTelemetryProvider);
  }

  /**
   * KidsManager's constructor runs this through the app component, so the fields are set before
   * the constructor reads the settings.
   */
  @Override
  public void injectMembers(KidsManager instance) {
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAchievementsManager(instance, mAchievementsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  public static void injectMSettingsManagerInterface(KidsManager instance,
      SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }

  public static void injectMContext(KidsManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAchievementsManager(KidsManager instance,
      AchievementsManager mAchievementsManager) {
    instance.mAchievementsManager = mAchievementsManager;
  }

  public static void injectMTelemetry(KidsManager instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
