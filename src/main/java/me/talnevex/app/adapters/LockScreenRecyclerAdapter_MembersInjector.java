/*
 * Fills the adapter's context and app list manager fields by taking one value from each provider
 * and assigning it directly, which works because this class shares the adapter's package. create
 * and the constructor only store the two providers. The static per-field methods let one field be
 * set without a provider.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class LockScreenRecyclerAdapter_MembersInjector implements MembersInjector<LockScreenRecyclerAdapter> {
  private final Provider<Context> mContextProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  public LockScreenRecyclerAdapter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  public static MembersInjector<LockScreenRecyclerAdapter> create(
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    return new LockScreenRecyclerAdapter_MembersInjector(
        mContextProvider, mAppListManagerProvider);
  }

  /**
   * Each call asks both providers again, so whether adapters share one instance depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(LockScreenRecyclerAdapter instance) {
    injectMContext(instance, mContextProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMContext(LockScreenRecyclerAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAppListManager(
      LockScreenRecyclerAdapter instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
}
