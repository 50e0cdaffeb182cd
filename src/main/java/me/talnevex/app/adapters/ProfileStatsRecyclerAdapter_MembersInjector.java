/*
 * Fills the mAppListManager and mContext fields of a ProfileStatsRecyclerAdapter, each from its
 * own Provider, in that order inside injectMembers. The static inject methods set one field each
 * without a provider, and create builds the injector from both providers.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class ProfileStatsRecyclerAdapter_MembersInjector implements MembersInjector<ProfileStatsRecyclerAdapter> {
  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<Context> mContextProvider;

  public ProfileStatsRecyclerAdapter_MembersInjector(Provider<AppListManager> mAppListManagerProvider, Provider<Context> mContextProvider) {
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ProfileStatsRecyclerAdapter> create(Provider<AppListManager> mAppListManagerProvider, Provider<Context> mContextProvider) {
    return new ProfileStatsRecyclerAdapter_MembersInjector(mAppListManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(ProfileStatsRecyclerAdapter instance) {
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMAppListManager(ProfileStatsRecyclerAdapter instance,
      AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMContext(ProfileStatsRecyclerAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
