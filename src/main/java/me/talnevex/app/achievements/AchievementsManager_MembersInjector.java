/*
 * Supplies AchievementsManager's five injected fields from providers captured at construction.
 * injectMembers takes one value from each provider and hands it to a static setter that writes the
 * package-private field. For that reason this class has to stay in the manager's package and in
 * step with its field list.
 */
package me.talnevex.app.achievements;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;

public final class AchievementsManager_MembersInjector implements MembersInjector<AchievementsManager> {
  /**
   * Providers are final and fixed at construction; nothing is fetched from them before
   * injectMembers runs.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AchievementsNotificationManager> mNotificationManagerProvider;

  private final Provider<RealmDbHelper> mDbHelperProvider;

  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public AchievementsManager_MembersInjector(Provider<Context> mContextProvider, Provider<AchievementsNotificationManager> mNotificationManagerProvider, Provider<RealmDbHelper> mDbHelperProvider, Provider<SettingsManager> mSettingsManagerInterfaceProvider, Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.mContextProvider = mContextProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mDbHelperProvider = mDbHelperProvider;
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  /**
   * Only wraps the constructor, keeping the same argument order.
   */
  public static MembersInjector<AchievementsManager> create(Provider<Context> mContextProvider, Provider<AchievementsNotificationManager> mNotificationManagerProvider, Provider<RealmDbHelper> mDbHelperProvider, Provider<SettingsManager> mSettingsManagerInterfaceProvider, Provider<RemoteConfigHelper> mRemoteConfigProvider) {
      return new AchievementsManager_MembersInjector(mContextProvider, mNotificationManagerProvider, mDbHelperProvider, mSettingsManagerInterfaceProvider, mRemoteConfigProvider);
  }

  /**
   * Each call fetches a value from every provider, so whether managers share dependencies depends
   * on the providers' scope. The context is set first, though nothing here reads it during
   * injection.
   */
  @Override
  public void injectMembers(AchievementsManager instance) {
    injectMContext(instance, mContextProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMDbHelper(instance, mDbHelperProvider.get());
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }

  /**
   * Static setters overwrite the field without any check, so calling one later swaps that
   * dependency for every call that follows.
   */
  public static void injectMContext(AchievementsManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMNotificationManager(AchievementsManager instance, AchievementsNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMDbHelper(AchievementsManager instance, RealmDbHelper mDbHelper) {
    instance.mDbHelper = mDbHelper;
  }

  public static void injectMSettingsManagerInterface(AchievementsManager instance, SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }

  /**
   * The remote config helper set here is what all three reminder scheduling methods of
   * AchievementsManager check before scheduling.
   */
  public static void injectMRemoteConfig(AchievementsManager instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
