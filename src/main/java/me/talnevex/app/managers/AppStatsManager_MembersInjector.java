/*
 * Gives an AppStatsManager the RealmDbHelper that all its period queries read from, taking it from
 * a provider when injectMembers runs.
 */
package me.talnevex.app.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;

public final class AppStatsManager_MembersInjector implements MembersInjector<AppStatsManager> {
  private final Provider<RealmDbHelper> mDbHelperProvider;

  public AppStatsManager_MembersInjector(
      Provider<RealmDbHelper> mDbHelperProvider) {
    this.mDbHelperProvider = mDbHelperProvider;
  }

  public static MembersInjector<AppStatsManager> create(
      Provider<RealmDbHelper> mDbHelperProvider) {
    return new AppStatsManager_MembersInjector(mDbHelperProvider);
  }

  @Override
  public void injectMembers(AppStatsManager instance) {
    injectMDbHelper(instance, mDbHelperProvider.get());
  }

  /**
   * Static and writing the field directly, which the package-private field allows because both
   * classes share a package; no provider is involved here.
   */
  public static void injectMDbHelper(AppStatsManager instance, RealmDbHelper mDbHelper) {
    instance.mDbHelper = mDbHelper;
  }
}
