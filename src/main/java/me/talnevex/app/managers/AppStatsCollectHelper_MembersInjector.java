/*
 * Fills the mContext field of an AppStatsCollectHelper with a Context taken from a provider,
 * either through injectMembers or through the static setter.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppStatsCollectHelper_MembersInjector implements MembersInjector<AppStatsCollectHelper> {
  private final Provider<Context> mContextProvider;

  public AppStatsCollectHelper_MembersInjector(
      Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<AppStatsCollectHelper> create(
      Provider<Context> mContextProvider) {
    return new AppStatsCollectHelper_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(AppStatsCollectHelper instance) {
    // The provider is asked on each call, so whether two helpers share one Context depends on how
    // it is bound.
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(AppStatsCollectHelper instance, Context mContext) {
    instance.mContext = mContext;
  }
}
