/*
 * Fills the three injected fields of AppInstallRemoveReceiver from Dagger Providers. The
 * constructor, or the static create factory, stores one provider per field. injectMembers then
 * takes a value from each provider and passes it to a static setter that assigns the receiver's
 * field directly.
 */
package me.talnevex.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;

public final class AppInstallRemoveReceiver_MembersInjector implements MembersInjector<AppInstallRemoveReceiver> {
  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<RealmDbHelper> mDbHelperProvider;

  private final Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider;

  public AppInstallRemoveReceiver_MembersInjector(
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RealmDbHelper> mDbHelperProvider,
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mDbHelperProvider = mDbHelperProvider;
    this.mRecommendedAppsManagerProvider = mRecommendedAppsManagerProvider;
  }

  public static MembersInjector<AppInstallRemoveReceiver> create(
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RealmDbHelper> mDbHelperProvider,
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    return new AppInstallRemoveReceiver_MembersInjector(
      mAppListManagerProvider, mDbHelperProvider, mRecommendedAppsManagerProvider);
  }

  @Override
  public void injectMembers(AppInstallRemoveReceiver instance) {
    // get() is called again on every injection, so whether the receiver gets the same instance
    // each time depends on the provider's scoping. The receiver triggers this on every onReceive
    // call.
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMDbHelper(instance, mDbHelperProvider.get());
    injectMRecommendedAppsManager(instance, mRecommendedAppsManagerProvider.get());
  }

  /**
   * Direct assignment works only because the target field is not private and sits in the same
   * package; making it private would stop this setter from compiling.
   */
  public static void injectMAppListManager(AppInstallRemoveReceiver instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMDbHelper(AppInstallRemoveReceiver instance, RealmDbHelper mDbHelper) {
    instance.mDbHelper = mDbHelper;
  }

  public static void injectMRecommendedAppsManager(AppInstallRemoveReceiver instance, RecommendedAppsManager mRecommendedAppsManager) {
    instance.mRecommendedAppsManager = mRecommendedAppsManager;
  }
}
