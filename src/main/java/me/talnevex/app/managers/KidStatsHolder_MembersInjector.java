/*
 * Supplies KidStatsHolder's KidsManager and AppStatsManager from Providers. injectMembers fetches
 * one value from each provider per call and assigns the KidsManager first; the static methods set
 * a single field directly.
 */
package me.talnevex.app.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KidStatsHolder_MembersInjector implements MembersInjector<KidStatsHolder> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<AppStatsManager> mAppStatsManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public KidStatsHolder_MembersInjector(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppStatsManager> mAppStatsManagerProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mAppStatsManagerProvider = mAppStatsManagerProvider;
  }

  public static MembersInjector<KidStatsHolder> create(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppStatsManager> mAppStatsManagerProvider) {
    return new KidStatsHolder_MembersInjector(mKidsManagerProvider, mAppStatsManagerProvider);
  }

  @Override
  public void injectMembers(KidStatsHolder instance) {
    // KidStatsHolder's constructor uses both fields right after its inject call, to register the
    // listener and load stats.
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMAppStatsManager(instance, mAppStatsManagerProvider.get());
  }

  public static void injectMKidsManager(
      KidStatsHolder instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMAppStatsManager(
      KidStatsHolder instance, AppStatsManager mAppStatsManager) {
    instance.mAppStatsManager = mAppStatsManager;
  }
}
