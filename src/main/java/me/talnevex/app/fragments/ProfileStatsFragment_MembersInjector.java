/*
 * Fills the fragment's three injected fields from Providers that it keeps after construction.
 * injectMembers asks each Provider for an instance and writes it straight into the matching
 * fragment field, in the order stats manager, stats holder, chart builder. The static inject
 * methods set one field each and can be used without a Provider. The fields are assigned directly
 * from this class, so they must stay non-private and in this package.
 */
package me.talnevex.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.ChartBuilderNew;
import me.talnevex.app.managers.MainStatsHolder;

public final class ProfileStatsFragment_MembersInjector implements MembersInjector<ProfileStatsFragment> {
  private final Provider<AppStatsManager> mAppStatsManagerProvider;

  private final Provider<MainStatsHolder> mMainStatsHolderProvider;

  private final Provider<ChartBuilderNew> mChartBuilderProvider;

  /**
   * The Providers are stored unresolved, so no instance is fetched until injectMembers runs.
   */
  public ProfileStatsFragment_MembersInjector(
      Provider<AppStatsManager> mAppStatsManagerProvider,
      Provider<MainStatsHolder> mMainStatsHolderProvider,
      Provider<ChartBuilderNew> mChartBuilderProvider) {
    this.mAppStatsManagerProvider = mAppStatsManagerProvider;
    this.mMainStatsHolderProvider = mMainStatsHolderProvider;
    this.mChartBuilderProvider = mChartBuilderProvider;
  }

  public static MembersInjector<ProfileStatsFragment> create(
      Provider<AppStatsManager> mAppStatsManagerProvider,
      Provider<MainStatsHolder> mMainStatsHolderProvider,
      Provider<ChartBuilderNew> mChartBuilderProvider) {
    return new ProfileStatsFragment_MembersInjector(
        mAppStatsManagerProvider, mMainStatsHolderProvider, mChartBuilderProvider);
  }

  /**
   * Whatever each get() returns, null included, is stored as is; nothing here checks it.
   */
  @Override
  public void injectMembers(ProfileStatsFragment instance) {
    injectMAppStatsManager(instance, mAppStatsManagerProvider.get());
    injectMMainStatsHolder(instance, mMainStatsHolderProvider.get());
    injectMChartBuilder(instance, mChartBuilderProvider.get());
  }

  public static void injectMAppStatsManager(
      ProfileStatsFragment instance, AppStatsManager mAppStatsManager) {
    instance.mAppStatsManager = mAppStatsManager;
  }

  public static void injectMMainStatsHolder(
      ProfileStatsFragment instance, MainStatsHolder mMainStatsHolder) {
    instance.mMainStatsHolder = mMainStatsHolder;
  }

  public static void injectMChartBuilder(
      ProfileStatsFragment instance, ChartBuilderNew mChartBuilder) {
    instance.mChartBuilder = mChartBuilder;
  }
}
