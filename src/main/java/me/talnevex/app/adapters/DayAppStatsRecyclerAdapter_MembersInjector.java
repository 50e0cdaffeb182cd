/*
 * Dagger members injector for DayAppStatsRecyclerAdapter. It holds two providers and, on
 * injectMembers, writes one value from each into the adapter's package-visible fields through the
 * static setters.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class DayAppStatsRecyclerAdapter_MembersInjector implements MembersInjector<DayAppStatsRecyclerAdapter> {
  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<Context> mContextProvider;

  public DayAppStatsRecyclerAdapter_MembersInjector(
      Provider<AppListManager> mAppListManagerProvider,
      Provider<Context> mContextProvider) {
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<DayAppStatsRecyclerAdapter> create(
      Provider<AppListManager> mAppListManagerProvider,
      Provider<Context> mContextProvider) {
    return new DayAppStatsRecyclerAdapter_MembersInjector(
        mAppListManagerProvider,
        mContextProvider);
  }

  /**
   * Called from the adapter's constructor, so both fields are set before any bind.
   */
  @Override
  public void injectMembers(DayAppStatsRecyclerAdapter instance) {
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Plain field writes with no null check.
   */
  public static void injectMAppListManager(
      DayAppStatsRecyclerAdapter instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMContext(DayAppStatsRecyclerAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
