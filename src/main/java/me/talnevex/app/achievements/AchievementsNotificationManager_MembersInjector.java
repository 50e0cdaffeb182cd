/*
 * Fills the two injected fields of AchievementsNotificationManager, the context and the remote
 * config helper, from providers stored at construction. injectMembers asks each provider once per
 * call, context first. The static setters can also be called alone with a value that is already at
 * hand.
 */
package me.talnevex.app.achievements;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.RemoteConfigHelper;

public final class AchievementsNotificationManager_MembersInjector implements MembersInjector<AchievementsNotificationManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  public AchievementsNotificationManager_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    this.mContextProvider = mContextProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
  }

  public static MembersInjector<AchievementsNotificationManager> create(
      Provider<Context> mContextProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider) {
    return new AchievementsNotificationManager_MembersInjector(
        mContextProvider,
        mRemoteConfigProvider);
  }

  @Override
  public void injectMembers(AchievementsNotificationManager instance) {
    // get() is called on every injectMembers call, so whether instances are shared depends on the
    // provider, not on this class.
    injectMContext(instance, mContextProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
  }

  public static void injectMContext(AchievementsNotificationManager instance, Context mContext) {
    // Writes the field directly, so it cannot be private in AchievementsNotificationManager; a
    // null value is stored as is.
    instance.mContext = mContext;
  }

  public static void injectMRemoteConfig(
      AchievementsNotificationManager instance, RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }
}
