/*
 * Dagger MembersInjector that sets RecommendedInstallNotificationManager's Context and
 * AppListManager fields. injectMembers asks each provider once per call and passes the value to
 * the matching static setter, which writes the package-private field directly. The manager's
 * constructor depends on this having run, because it reads mContext right after calling inject.
 */
package me.talnevex.app.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class RecommendedInstallNotificationManager_MembersInjector
    implements MembersInjector<RecommendedInstallNotificationManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  public RecommendedInstallNotificationManager_MembersInjector(
      Provider<Context> mContextProvider, Provider<AppListManager> mAppListManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  public static MembersInjector<RecommendedInstallNotificationManager> create(
      Provider<Context> mContextProvider, Provider<AppListManager> mAppListManagerProvider) {
    return new RecommendedInstallNotificationManager_MembersInjector(
        mContextProvider, mAppListManagerProvider);
  }

  @Override
  public void injectMembers(RecommendedInstallNotificationManager instance) {
    // Context is set first. The manager reads neither field until both are set.
    injectMContext(instance, mContextProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMContext(
      RecommendedInstallNotificationManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAppListManager(
      RecommendedInstallNotificationManager instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
}
