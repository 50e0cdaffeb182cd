/*
 * Fills ChartBuilder's two injected fields from Providers. injectMembers takes one value from each
 * provider per call and assigns the AppStatsManager before the Context; the static per-field
 * methods let a caller set either field alone.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartBuilder_MembersInjector implements MembersInjector<ChartBuilder> {
  private final Provider<AppStatsManager> mAppStatsManagerProvider;

  private final Provider<Context> mContextProvider;

  /**
   * The providers are only stored here; values are fetched only when injectMembers runs.
   */
  public ChartBuilder_MembersInjector(
      Provider<AppStatsManager> mAppStatsManagerProvider, Provider<Context> mContextProvider) {
    this.mAppStatsManagerProvider = mAppStatsManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ChartBuilder> create(
      Provider<AppStatsManager> mAppStatsManagerProvider, Provider<Context> mContextProvider) {
    return new ChartBuilder_MembersInjector(mAppStatsManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(ChartBuilder instance) {
    injectMAppStatsManager(instance, mAppStatsManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMAppStatsManager(
      ChartBuilder instance, AppStatsManager mAppStatsManager) {
    // These direct writes need the target fields to stay package-private within this package.
    instance.mAppStatsManager = mAppStatsManager;
  }

  public static void injectMContext(ChartBuilder instance, Context mContext) {
    instance.mContext = mContext;
  }
}
