/*
 * Copies an AppListManager and a Context from their Providers into the adapter's two fields.
 * injectMembers calls get() on each Provider once, manager first and then context, and passes each
 * value to a static setter that writes the field directly. Those static setters can also be called
 * alone with values taken from elsewhere, which skips the Providers.
 */
package me.talnevex.app.adapters.listeners;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class MontAppStatsRecyclerAdapter_MembersInjector implements MembersInjector<MontAppStatsRecyclerAdapter> {
  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<Context> mContextProvider;

  public MontAppStatsRecyclerAdapter_MembersInjector(
      Provider<AppListManager> mAppListManagerProvider,
      Provider<Context> mContextProvider) {
    // The Providers are only stored here. Their get() is first called in injectMembers, once for
    // each instance injected.
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MontAppStatsRecyclerAdapter> create(
      Provider<AppListManager> mAppListManagerProvider,
      Provider<Context> mContextProvider) {
    return new MontAppStatsRecyclerAdapter_MembersInjector(
        mAppListManagerProvider,
        mContextProvider);
  }

  @Override
  public void injectMembers(MontAppStatsRecyclerAdapter instance) {
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMAppListManager(
      MontAppStatsRecyclerAdapter instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMContext(MontAppStatsRecyclerAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
