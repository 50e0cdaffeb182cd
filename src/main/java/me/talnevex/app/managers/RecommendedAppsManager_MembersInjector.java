/*
 * Dagger members injector that fills the five @Inject fields of RecommendedAppsManager, which the
 * manager's constructor triggers through the app component. The constructor and create take one
 * Provider per field and only store them. injectMembers asks each provider for a value once per
 * call and hands it to a static setter. Each setter writes the field directly, which needs those
 * fields to be package-visible rather than private. Setting them in this order has no effect on
 * one another; the manager uses them only after injection returns.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.notification.RecommendedInstallNotificationManager;

public final class RecommendedAppsManager_MembersInjector
    implements MembersInjector<RecommendedAppsManager> {
  private final Provider<Context> mContextProvider;
  private final Provider<AppListManager> mAppListManagerProvider;
  private final Provider<KidsManager> mKidsManagerProvider;
  private final Provider<RealmDbHelper> mRealmDbHelperProvider;
  private final Provider<RecommendedInstallNotificationManager> mNotificationManagerProvider;
  public RecommendedAppsManager_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<RealmDbHelper> mRealmDbHelperProvider,
      Provider<RecommendedInstallNotificationManager> mNotificationManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mRealmDbHelperProvider = mRealmDbHelperProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }
  public static MembersInjector<RecommendedAppsManager> create(
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<RealmDbHelper> mRealmDbHelperProvider,
      Provider<RecommendedInstallNotificationManager> mNotificationManagerProvider) {
    return new RecommendedAppsManager_MembersInjector(
            mContextProvider,
            mAppListManagerProvider,
            mKidsManagerProvider,
            mRealmDbHelperProvider,
            mNotificationManagerProvider);
  }
  /**
   * Each provider is queried on every injection; whether it returns a fresh or shared object
   * depends on the component's bindings.
   */
  @Override
  public void injectMembers(RecommendedAppsManager instance) {
    injectMContext(instance, mContextProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMRealmDbHelper(instance, mRealmDbHelperProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }
  /**
   * These static setters can be used on their own, e.g. to give a test instance a replacement;
   * they assign without checking for null.
   */
  public static void injectMContext(RecommendedAppsManager instance, Context mContext) {
    instance.mContext = mContext;
  }
  public static void injectMAppListManager(
      RecommendedAppsManager instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
  public static void injectMKidsManager(
      RecommendedAppsManager instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }
  public static void injectMRealmDbHelper(
      RecommendedAppsManager instance, RealmDbHelper mRealmDbHelper) {
    instance.mRealmDbHelper = mRealmDbHelper;
  }
  public static void injectMNotificationManager(
      RecommendedAppsManager instance,
      RecommendedInstallNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
