/*
 * Puts the kids manager and the app stats manager into a MainStatsHolder's package-private fields.
 * injectMembers asks each provider for a value on every call, and each static method sets a single
 * field, so a dependency can also be set on its own.
 */
package me.talnevex.app.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainStatsHolder_MembersInjector implements MembersInjector<MainStatsHolder> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<AppStatsManager> mAppStatsManagerProvider;

  public MainStatsHolder_MembersInjector(Provider<KidsManager> mKidsManagerProvider,
      Provider<AppStatsManager> mAppStatsManagerProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mAppStatsManagerProvider = mAppStatsManagerProvider;
  }

  public static MembersInjector<MainStatsHolder> create(
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppStatsManager> mAppStatsManagerProvider) {
    return new MainStatsHolder_MembersInjector(mKidsManagerProvider, mAppStatsManagerProvider);
  }

  /**
   * MainStatsHolder's constructor runs this through the app component, so both managers are set
   * before any stats method is used.
   */
  @Override
  public void injectMembers(MainStatsHolder instance) {
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMAppStatsManager(instance, mAppStatsManagerProvider.get());
  }

  public static void injectMKidsManager(MainStatsHolder instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMAppStatsManager(MainStatsHolder instance,
      AppStatsManager mAppStatsManager) {
    instance.mAppStatsManager = mAppStatsManager;
  }
}
